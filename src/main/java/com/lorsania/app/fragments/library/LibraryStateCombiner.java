/*
 * Gathers several library-screen callbacks: a span size for history or library rows, a filter that
 * keeps Refresh events, a cast of an event to SearchEvent, and a combiner that builds a
 * CombinedState from two lists. Only getSpanSize reads kind; the other methods behave the same for
 * all five constants.
 */
package com.lorsania.app.fragments.library;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import functions.Combiner;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import java.util.List;

public final class LibraryStateCombiner implements EpoxyModel.SpanSizeOverrideCallback, Predicate<Object>, Function<Object, Object>, Combiner {
    // Selects which span size this instance reports
    public final int kind;
    public static final LibraryStateCombiner ZERO_CASE = new LibraryStateCombiner(0);
    public static final LibraryStateCombiner ONE_CASE = new LibraryStateCombiner(1);
    public static final LibraryStateCombiner TWO_CASE = new LibraryStateCombiner(2);
    public static final LibraryStateCombiner THREE_CASE = new LibraryStateCombiner(3);
    public static final LibraryStateCombiner FOUR_CASE = new LibraryStateCombiner(4);

    public LibraryStateCombiner(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // This is a plain cast. An event that is not a SearchEvent throws ClassCastException, so
        // it relies on events already kept by a SearchEvent test such as LibraryEventFilter.test.
        final LibraryEvent event = (LibraryEvent) o;
        NullChecks.checkParam(event, "it");
        return (LibraryEvent.SearchEvent) event;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Kind 0 uses historySpan; kinds 1 through 4 all use librarySpan.
        switch (kind) {
            case 0:
                return LibraryScreen.Controller.historySpan(totalSpanCount, position, itemCount);
            default:
                return LibraryScreen.Controller.librarySpan(totalSpanCount, position, itemCount);
        }
    }

    @Override
    public final Object combine(final Object left, final Object right) {
        // Matches LibraryListMapper.combine: left becomes the history list and right becomes the
        // library list.
        final List historyList = (List) left;
        final List libraryList = (List) right;
        NullChecks.checkParam(historyList, "history");
        NullChecks.checkParam(libraryList, "library");
        return new LibraryViewState.CombinedState(historyList, libraryList);
    }

    @Override
    public final boolean test(final Object o) {
        // Keeps only Refresh events and drops every other LibraryEvent.
        final LibraryEvent event = (LibraryEvent) o;
        NullChecks.checkParam(event, "it");
        return event instanceof LibraryEvent.Refresh;
    }
}
