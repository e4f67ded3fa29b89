/*
 * Serves as an Epoxy span-size callback and as a filter that keeps only SelectDay events from the
 * reward screen's event stream; kind affects only the span size.
 */
package com.lorsania.app.fragments.rewards;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;

import io.reactivex.functions.Predicate;

public final class RewardEventFilter implements EpoxyModel.SpanSizeOverrideCallback, Predicate {
    // Selects which span size this instance reports
    public final int kind;
    public static final RewardEventFilter ZERO_CASE = new RewardEventFilter(0);
    public static final RewardEventFilter ONE_CASE = new RewardEventFilter(1);
    public static final RewardEventFilter TWO_CASE = new RewardEventFilter(2);

    public RewardEventFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Kind 0 returns 2 and every other kind returns 6, regardless of totalSpanCount, position
        // and itemCount.
        switch (kind) {
            case 0:
                return 2;
            default:
                return 6;
        }
    }

    @Override
    public final boolean test(final Object o) {
        // A non-RewardEvent2 input throws ClassCastException, and a null one fails Kotlin's
        // parameter check.
        final RewardEvent2 event = (RewardEvent2) o;
        Intrinsics.checkNotNullParameter(event, "it");
        return event instanceof RewardEvent2.SelectDay;
    }
}
