/*
 * Offers a filter that keeps only Refresh events, a fixed span size of 6, and the same four-way
 * LoadedState combiner as RewardPageCombiner. It holds no state, so ZERO_CASE, ONE_CASE and
 * TWO_CASE all behave the same.
 */
package com.lorsania.app.fragments.rewards;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function4;

import app.model.ActOperationList;
import app.model.Benefits;
import app.model.Recommend2;
import app.model.WelfareSign;

public final class RewardPageFilter implements EpoxyModel.SpanSizeOverrideCallback, Predicate, Function4 {
    public static final RewardPageFilter ZERO_CASE = new RewardPageFilter();
    public static final RewardPageFilter ONE_CASE = new RewardPageFilter();
    public static final RewardPageFilter TWO_CASE = new RewardPageFilter();

    @Override
    public final boolean test(Object o) {
        final RewardEvent2 event = (RewardEvent2) o;
        Intrinsics.checkNotNullParameter(event, "it");
        // Any other RewardEvent2 is dropped; a value of another type throws ClassCastException at
        // the cast.
        return event instanceof RewardEvent2.Refresh;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return 6;
    }

    @Override
    public final Object apply(final Object welfareSign, final Object welfareList, final Object signList, final Object recommend) {
        final WelfareSign welfare = (WelfareSign)welfareSign;
        final Benefits welfare2 = (Benefits)welfareList;
        final ActOperationList data = (ActOperationList)signList;
        final Recommend2 data2 = (Recommend2)recommend;
        Intrinsics.checkNotNullParameter(welfare, "sign");
        Intrinsics.checkNotNullParameter(welfare2, "missions");
        Intrinsics.checkNotNullParameter(data, "act");
        Intrinsics.checkNotNullParameter(data2, "recommend");
        // Builds the same LoadedState as RewardPageCombiner.apply, with Benefits and
        // ActOperationList unwrapped to their lists. The inputs must arrive in the order sign,
        // missions, act, recommend.
        return new RewardEvent.LoadedState(welfare, welfare2.getWelfareList(), data.getList(), data2);
    }
}
