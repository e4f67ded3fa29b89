/*
 * Maps reward-screen inputs according to kind and reports a fixed span size of 6. Kinds 1 and 2
 * narrow an event to Refresh or SelectDay, the types kept by RewardPageFilter.test and
 * RewardEventFilter.test. Kinds 0 and 3 turn a Throwable into a ShowErrorEvent with the error code
 * and description.
 */
package com.lorsania.app.fragments.rewards;

import mappers.ModelMappers;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;

import com.elritix.common.exception.ErrorModel;

import io.reactivex.functions.Function;

public final class RewardStateMapper implements EpoxyModel.SpanSizeOverrideCallback, Function {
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
        return 6;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 1: {
                // Any event that is not the expected subtype throws ClassCastException, so the
                // input must be filtered to that type first.
                final RewardEvent2 event = (RewardEvent2) item;
                Intrinsics.checkNotNullParameter(event, "it");
                return (RewardEvent2.Refresh) event;
            }
            case 2: {
                final RewardEvent2 event = (RewardEvent2) item;
                Intrinsics.checkNotNullParameter(event, "it");
                return (RewardEvent2.SelectDay) event;
            }
            default: {
                final Throwable error = (Throwable) item;
                Intrinsics.checkNotNullParameter(error, "it");
                // Unlike RewardErrorMapper, this branch yields a ShowErrorEvent, with the code and
                // description taken from ModelMappers.errorModel.
                final ErrorModel exception = ModelMappers.errorModel(error);
                return new RewardEvent.ShowErrorEvent(exception.getCode(), exception.getDesc());
            }
        }
    }
}
