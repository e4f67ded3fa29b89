package com.lorsania.app.fragments.rewards;

import androidx.compose.ui.platform.a0_2;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import app.error.CodedException;

import functions.ResultFunction;

/**
 * Every kind reports the same two-column span.
 */
public final class RewardStateMapper implements EpoxyModel.SpanSizeOverrideCallback, ResultFunction {
    // Selects which mapping apply performs
    public final int kind;
    public static final RewardStateMapper ZERO_CASE = new RewardStateMapper(0);
    public static final RewardStateMapper ONE_CASE = new RewardStateMapper(1);
    public static final RewardStateMapper TWO_CASE = new RewardStateMapper(2);
    public static final RewardStateMapper THREE_CASE = new RewardStateMapper(3);

    public RewardStateMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return RewardScreen.Controller.twoColumnSpan(totalSpanCount, position, itemCount);
    }

    @Override
    public final Object apply(Object item) {
        // Kinds 1 and 2 only narrow an event's type and throw ClassCastException for any other
        // type, so each must follow a filter that passes Refresh or SelectDay. Kinds 0 and 3 map
        // an error into a ShowErrorEvent.
        switch (kind) {
            case 1: {
                final RewardEvent event = (RewardEvent) item;
                NullChecks.checkParam(event, "it");
                return (RewardEvent.Refresh) event;
            }
            case 2: {
                final RewardEvent event = (RewardEvent) item;
                NullChecks.checkParam(event, "it");
                return (RewardEvent.SelectDay) event;
            }
            default: {
                final Throwable error = (Throwable) item;
                NullChecks.checkParam(error, "it");
                final CodedException exception = a0_2.J(error);
                return new RewardResult.ShowErrorEvent(exception.code, exception.description);
            }
        }
    }
}
