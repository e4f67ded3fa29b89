package com.lorsania.app.fragments.rewards;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RewardsInitEffect implements Function {
   public final RewardViewModel viewModel;

   public RewardsInitEffect(RewardViewModel viewModel) {
      this.viewModel = viewModel;
   }

   private static final Single loadRecommendation(RewardsInitEffect effect, RewardEvent2.DialogShown event) {
      // A failed recommendation request is mapped to a value instead of ending the stream with an
      // error. The sign-in marks the stored user in the database, so it runs off the main thread.
      return effect.viewModel.service.fetchBookStatus(null).subscribeOn(Schedulers.io()).map(RewardPageCombiner.TWO_CASE).onErrorReturn(RewardErrorMapper.ONE_CASE);
   }

   @Override
   public final Object apply(Object o) {
      // Only RewardEvent2.DialogShown is accepted; any other input fails the cast.
      return loadRecommendation(this, (RewardEvent2.DialogShown)o);
   }
}
