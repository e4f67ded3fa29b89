package com.lorsania.app.fragments.rewards;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import functions.Condition;

/**
 * For every kind, test passes only SelectDay events. Span size is the grid span for kind 0 and the
 * six-column span for the rest.
 */
public final class RewardEventFilter implements EpoxyModel.SpanSizeOverrideCallback, Condition {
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
        switch (kind) {
            case 0:
                return RewardScreen.Controller.gridSpan(totalSpanCount, position, itemCount);
            default:
                return RewardScreen.Controller.sixColumnSpan(totalSpanCount, position, itemCount);
        }
    }

    @Override
    public final boolean test(final Object o) {
        final RewardEvent event = (RewardEvent) o;
        NullChecks.checkParam(event, "it");
        return event instanceof RewardEvent.SelectDay;
    }
}
