/*
 * Maps a Throwable to a reward-screen event through ModelMappers.errorModel and reports a fixed
 * span size. Kind 1 produces a ToastEvent; kinds 0 and 2 produce a ShowMessageEvent. Both carry
 * the error code and description.
 */
package com.lorsania.app.fragments.rewards;

import mappers.ModelMappers;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;

import com.elritix.common.exception.ErrorModel;

import io.reactivex.functions.Function;

public final class RewardErrorMapper implements EpoxyModel.SpanSizeOverrideCallback, Function {
    // Selects which result apply builds
    public final int kind;
    public static final RewardErrorMapper ZERO_CASE = new RewardErrorMapper(0);
    public static final RewardErrorMapper ONE_CASE = new RewardErrorMapper(1);
    public static final RewardErrorMapper TWO_CASE = new RewardErrorMapper(2);

    public RewardErrorMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Fixed at 6 for every instance, whatever the grid's total span count or the item's
        // position.
        return 6;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 1: {
                final Throwable error = (Throwable) o;
                // Kotlin's checkNotNullParameter throws on a null error; a non-Throwable input
                // fails earlier, at the cast, with ClassCastException.
                Intrinsics.checkNotNullParameter(error, "it");
                final ErrorModel exception = ModelMappers.errorModel(error);
                return new RewardEvent.ToastEvent(exception.getCode(), exception.getDesc());
            }
            default: {
                final Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "it");
                final ErrorModel exception = ModelMappers.errorModel(error);
                return new RewardEvent.ShowMessageEvent(exception.getCode(), exception.getDesc());
            }
        }
    }
}
