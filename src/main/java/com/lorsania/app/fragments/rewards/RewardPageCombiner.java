/*
 * Provides three reward-screen callbacks: a fixed span size of 6, a four-way combiner that
 * assembles a LoadedState from the sign-in, mission, activity and recommendation results, and a
 * single-argument apply that depends on kind. With kind 1, apply narrows an event to Start. With
 * kinds 0, 2 and 3, it wraps a DialogRecommend in a RecommendEvent.
 */
package com.lorsania.app.fragments.rewards;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;

import io.reactivex.functions.Function4;
import io.reactivex.functions.Function;

import app.model.ActOperationList;
import app.model.Benefits;
import app.model.DialogRecommend;
import app.model.Recommend2;
import app.model.WelfareSign;

public final class RewardPageCombiner implements EpoxyModel.SpanSizeOverrideCallback, Function, Function4 {
    // Selects which mapping apply performs
    public final int kind;
    public static final RewardPageCombiner ZERO_CASE = new RewardPageCombiner(0);
    public static final RewardPageCombiner ONE_CASE = new RewardPageCombiner(1);
    public static final RewardPageCombiner TWO_CASE = new RewardPageCombiner(2);
    public static final RewardPageCombiner THREE_CASE = new RewardPageCombiner(3);

    public RewardPageCombiner(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return 6;
    }

    @Override
    public final Object apply(final Object welfareSign, final Object welfareList, final Object signList, final Object recommend) {
        // Argument order matters: the first must be a WelfareSign, the second a Benefits, the
        // third an ActOperationList and the fourth a Recommend2, or a cast throws
        // ClassCastException. All four must also be non-null.
        final WelfareSign welfare = (WelfareSign)welfareSign;
        final Benefits welfare2 = (Benefits)welfareList;
        final ActOperationList data = (ActOperationList)signList;
        final Recommend2 data2 = (Recommend2)recommend;
        Intrinsics.checkNotNullParameter(welfare, "sign");
        Intrinsics.checkNotNullParameter(welfare2, "missions");
        Intrinsics.checkNotNullParameter(data, "act");
        Intrinsics.checkNotNullParameter(data2, "recommend");
        // WelfareSign and Recommend2 are passed in whole, while Benefits and ActOperationList are
        // unwrapped to their lists.
        return new RewardEvent.LoadedState(welfare, welfare2.getWelfareList(), data.getList(), data2);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 1: {
                final RewardEvent2 event = (RewardEvent2) o;
                Intrinsics.checkNotNullParameter(event, "it");
                // Any event other than Start throws ClassCastException, so the input must already
                // be narrowed to Start.
                return (RewardEvent2.Start) event;
            }
            default: {
                final DialogRecommend dialogRecommend = (DialogRecommend) o;
                Intrinsics.checkNotNullParameter(dialogRecommend, "it");
                return new RewardEvent.RecommendEvent(dialogRecommend);
            }
        }
    }
}
