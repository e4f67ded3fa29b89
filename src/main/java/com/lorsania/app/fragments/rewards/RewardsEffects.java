/*
 * Turns an incoming intent into a Single of the result to apply, with the `which` field choosing
 * the path. On a Refresh, it fetches four page sources at once and combines them with
 * RewardPageFilter.TWO_CASE. On a SelectDay, it fetches book info for that day and maps it through
 * IntentMapper. Both paths turn an error into a value, so the returned Single does not fail.
 */
package com.lorsania.app.fragments.rewards;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import app.content2.IntentMapper;
import com.elritix.common.exception.ErrorModel;
import mappers.ModelMappers;

public final class RewardsEffects implements Function {
   // Selects which intent this function handles.
   public final int which;
   public final RewardViewModel viewModel;

   public RewardsEffects(RewardViewModel viewModel, int which) {
      this.which = which;
      this.viewModel = viewModel;
   }

   private static final Single refresh(RewardsEffects effects, RewardEvent2.Refresh event) {
      RewardViewModel viewModel = effects.viewModel;
      // Zip emits once all four sources have produced a value.
      Single source = Single.zip(viewModel.service.fetchShelf(), viewModel.service.fetchHistory(), viewModel.service.fetchBookDetail(20),
            viewModel.store.fetchUserLevel(null, 3), RewardPageFilter.TWO_CASE);
      // A failed page load becomes an ErrorEvent, which shows the error state with its retry.
      return source.onErrorReturn(error -> {
         // The mapped error's code and description go into the event unchanged.
         ErrorModel exception = ModelMappers.errorModel((Throwable) error);
         return new RewardEvent.ErrorEvent(exception.getCode(), exception.getDesc());
      });
   }

   private static final Single selectDay(RewardsEffects effects, RewardEvent2.SelectDay intent) {
      Single source = effects.viewModel.service.fetchBookInfo(intent.getDay()).map(new IntentMapper(intent, 6));
      return source.onErrorReturn(RewardStateMapper.THREE_CASE);
   }

   @Override
   public final Object apply(Object o) {
      // Only 0 routes to refresh, and any other value routes to selectDay; the input must be the
      // intent type for that path or the cast throws ClassCastException.
      switch(this.which) {
      case 0:
         return refresh(this, (RewardEvent2.Refresh)o);
      default:
         return selectDay(this, (RewardEvent2.SelectDay)o);
      }
   }
}
