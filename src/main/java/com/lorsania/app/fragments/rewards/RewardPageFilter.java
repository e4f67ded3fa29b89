package com.lorsania.app.fragments.rewards;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import functions.Condition;
import functions.QuadCombiner;

import app.model.ActOperationList;
import app.model.Benefits;
import app.model.Recommend2;
import app.model.WelfareSign;

/**
 * Holds no state, so the three instances behave the same. combine matches
 * RewardPageCombiner.combine, with the same argument order: sign, missions, act, recommend.
 */
public final class RewardPageFilter implements EpoxyModel.SpanSizeOverrideCallback, Condition, QuadCombiner {
    public static final RewardPageFilter ZERO_CASE = new RewardPageFilter();
    public static final RewardPageFilter ONE_CASE = new RewardPageFilter();
    public static final RewardPageFilter TWO_CASE = new RewardPageFilter();

    @Override
    public final boolean test(Object o) {
        final RewardEvent event = (RewardEvent) o;
        NullChecks.checkParam(event, "it");
        // Passes only Refresh events.
        return event instanceof RewardEvent.Refresh;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return RewardScreen.Controller.carouselSpan(totalSpanCount, position, itemCount);
    }

    @Override
    public final Object combine(final Object welfareSign, final Object welfareList, final Object signList, final Object recommend) {
        final WelfareSign welfare = (WelfareSign)welfareSign;
        final Benefits welfare2 = (Benefits)welfareList;
        final ActOperationList data = (ActOperationList)signList;
        final Recommend2 data2 = (Recommend2)recommend;
        NullChecks.checkParam(welfare, "sign");
        NullChecks.checkParam(welfare2, "missions");
        NullChecks.checkParam(data, "act");
        NullChecks.checkParam(data2, "recommend");
        return new RewardResult.LoadedState(welfare, welfare2.welfareList, data.list, data2);
    }
}
