/*
 * Bundles the library screen's list callbacks into one class: apply wraps a fetched list in a
 * ListState, combine joins two lists into a CombinedState, test filters events by type, and
 * getSpanSize reports emptySpan. Only test reads kind. LibraryLoadFunction passes FOUR_CASE to
 * PaymentSource.zip after the genre request and the ranked-book request, in that order.
 */
package com.lorsania.app.fragments.library;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import functions.Combiner;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import java.util.List;

public final class LibraryListMapper implements EpoxyModel.SpanSizeOverrideCallback, Predicate<Object>, Function<Object, Object>, Combiner {
    // Selects which event type test accepts
    public final int kind;
    public static final LibraryListMapper ZERO_CASE = new LibraryListMapper(0);
    public static final LibraryListMapper ONE_CASE = new LibraryListMapper(1);
    public static final LibraryListMapper TWO_CASE = new LibraryListMapper(2);
    public static final LibraryListMapper THREE_CASE = new LibraryListMapper(3);
    public static final LibraryListMapper FOUR_CASE = new LibraryListMapper(4);

    public LibraryListMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // This is a raw List cast, so the element types are not checked here.
        final List series = (List) o;
        NullChecks.checkParam(series, "it");
        return new LibraryViewState.ListState(series);
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Ignores kind and all three counts, so every instance gives the same emptySpan result.
        return LibraryScreen.Controller.emptySpan(totalSpanCount, position, itemCount);
    }

    @Override
    public final Object combine(final Object left, final Object right) {
        // Left is stored as history and right as library, so the argument order decides which list
        // goes into which slot of CombinedState.
        final List historyList = (List) left;
        final List libraryList = (List) right;
        NullChecks.checkParam(historyList, "history");
        NullChecks.checkParam(libraryList, "library");
        return new LibraryViewState.CombinedState(historyList, libraryList);
    }

    @Override
    public final boolean test(final Object o) {
        // Kind 1 keeps ItemClick events; kinds 0, 2, 3 and 4 all keep Clear events.
        switch (kind) {
            case 1: {
                final LibraryEvent event = (LibraryEvent) o;
                NullChecks.checkParam(event, "it");
                return event instanceof LibraryEvent.ItemClick;
            }
            default: {
                final LibraryEvent event = (LibraryEvent) o;
                NullChecks.checkParam(event, "it");
                return event instanceof LibraryEvent.Clear;
            }
        }
    }
}
