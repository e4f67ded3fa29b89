/*
 * Maps library-screen inputs to states or narrowed events depending on kind, and reports stateSpan
 * as its Epoxy span size whatever kind is. Kind 1 narrows an event to Clear, kind 2 turns an error
 * into a MessageState, and kinds 0 and 3 turn an error into an ErrorState. LibraryLoadFunction
 * uses THREE_CASE as its error mapper.
 */
package com.lorsania.app.fragments.library;

import mappers.ModelMappers;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import app.error.CodedException;

import io.reactivex.functions.Function;

public final class LibraryStateMapper implements EpoxyModel.SpanSizeOverrideCallback, Function<Object, Object> {
    // Selects which mapping apply performs
    public final int kind;
    public static final LibraryStateMapper ZERO_CASE = new LibraryStateMapper(0);
    public static final LibraryStateMapper ONE_CASE = new LibraryStateMapper(1);
    public static final LibraryStateMapper TWO_CASE = new LibraryStateMapper(2);
    public static final LibraryStateMapper THREE_CASE = new LibraryStateMapper(3);

    public LibraryStateMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return LibraryScreen.Controller.stateSpan(totalSpanCount, position, itemCount);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            // Only a Clear event gets through; any other LibraryEvent throws ClassCastException.
            // The input therefore has to be filtered first, for example by LibraryListMapper.test
            // with any kind other than 1.
            case 1: {
                final LibraryEvent event = (LibraryEvent) o;
                NullChecks.checkParam(event, "it");
                return (LibraryEvent.Clear) event;
            }
            case 2: {
                final Throwable error = (Throwable) o;
                NullChecks.checkParam(error, "it");
                final CodedException exception = ModelMappers.errorModel(error);
                // Keeps only the description and drops the error code, unlike the ErrorState
                // branch below.
                return new LibraryViewState.MessageState(exception.description);
            }
            default: {
                final Throwable error = (Throwable) o;
                NullChecks.checkParam(error, "it");
                final CodedException exception = ModelMappers.errorModel(error);
                return new LibraryViewState.ErrorState(exception.code, exception.description);
            }
        }
    }
}
