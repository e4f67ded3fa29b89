/*
 * Combines three roles for the library screen: an Epoxy span-size callback, a filter that keeps
 * only search events, and a mapper from a Throwable to a FailedState. Only getSpanSize reads kind.
 * LibraryLoadFunction passes THREE_CASE alongside the search results as the error mapper of its
 * ResultPair.
 */
package com.lorsania.app.fragments.library;

import mappers.ModelMappers;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import app.error.CodedException;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

public final class LibraryEventFilter implements EpoxyModel.SpanSizeOverrideCallback, Predicate<Object>, Function<Object, Object> {
    // Selects which span size this instance reports
    public final int kind;
    public static final LibraryEventFilter ZERO_CASE = new LibraryEventFilter(0);
    public static final LibraryEventFilter ONE_CASE = new LibraryEventFilter(1);
    public static final LibraryEventFilter TWO_CASE = new LibraryEventFilter(2);
    public static final LibraryEventFilter THREE_CASE = new LibraryEventFilter(3);

    public LibraryEventFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Kind 0 reports toastSpan; kinds 1, 2 and 3 all report dialogSpan.
        switch (kind) {
            case 0:
                return LibraryScreen.Controller.toastSpan(totalSpanCount, position, itemCount);
            default:
                return LibraryScreen.Controller.dialogSpan(totalSpanCount, position, itemCount);
        }
    }

    @Override
    public final boolean test(final Object o) {
        // Passes SearchEvent instances and drops every other LibraryEvent; an argument that is not
        // a LibraryEvent throws ClassCastException at the cast.
        final LibraryEvent event = (LibraryEvent) o;
        NullChecks.checkParam(event, "it");
        return event instanceof LibraryEvent.SearchEvent;
    }

    @Override
    public final Object apply(Object o) {
        // Works like LibraryErrorMapper.apply, but builds a FailedState instead of an ErrorState
        // from the same code and description.
        final Throwable error = (Throwable) o;
        NullChecks.checkParam(error, "it");
        final CodedException exception = ModelMappers.errorModel(error);
        return new LibraryViewState.FailedState(exception.code, exception.description);
    }
}
