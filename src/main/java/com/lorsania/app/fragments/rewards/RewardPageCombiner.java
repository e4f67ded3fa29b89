package com.lorsania.app.fragments.rewards;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import functions.QuadCombiner;
import functions.ResultFunction;

import app.model.ActOperationList;
import app.model.Benefits;
import app.model.DialogRecommend;
import app.model.Recommend2;
import app.model.WelfareSign;

/**
 * Combines the four reward page responses into one LoadedState. Only apply reads kind.
 */
public final class RewardPageCombiner implements EpoxyModel.SpanSizeOverrideCallback, ResultFunction, QuadCombiner {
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
        return RewardScreen.Controller.missionSpan(totalSpanCount, position, itemCount);
    }

    @Override
    public final Object combine(final Object welfareSign, final Object welfareList, final Object signList, final Object recommend) {
        final WelfareSign welfare = (WelfareSign)welfareSign;
        final Benefits welfare2 = (Benefits)welfareList;
        final ActOperationList data = (ActOperationList)signList;
        final Recommend2 data2 = (Recommend2)recommend;
        // Any null response fails the whole combination, so no partial page is built.
        NullChecks.checkParam(welfare, "sign");
        NullChecks.checkParam(welfare2, "missions");
        NullChecks.checkParam(data, "act");
        NullChecks.checkParam(data2, "recommend");
        // Only the lists inside missions and act are kept, not their wrappers.
        return new RewardResult.LoadedState(welfare, welfare2.welfareList, data.list, data2);
    }

    @Override
    public final Object apply(Object o) {
        // Kind 1 narrows to Start and throws for any other event. Other kinds wrap a
        // DialogRecommend.
        switch (kind) {
            case 1: {
                final RewardEvent event = (RewardEvent) o;
                NullChecks.checkParam(event, "it");
                return (RewardEvent.Start) event;
            }
            default: {
                final DialogRecommend dialogRecommend = (DialogRecommend) o;
                NullChecks.checkParam(dialogRecommend, "it");
                return new RewardResult.RecommendEvent(dialogRecommend);
            }
        }
    }
}
