package com.lorsania.app.fragments.rewards;

import fi.PaymentSource;
import ki.ResultFunction;

public final class RewardsInitEffect implements ResultFunction {
   public final RewardViewModel viewModel;

   public RewardsInitEffect(RewardViewModel viewModel) {
      this.viewModel = viewModel;
   }

   private static final PaymentSource loadRecommendation(RewardsInitEffect effect, RewardEvent2.DialogShown event) {
      // A failed recommendation request is mapped to a value instead of ending the stream with an
      // error.
      return effect.viewModel.service.getRecommendation(null).map(RewardPageCombiner.TWO_CASE).onErrorReturn(RewardErrorMapper.ONE_CASE);
   }

   @Override
   public final Object apply(Object o) {
      // Only RewardEvent2.DialogShown is accepted; any other input fails the cast.
      return loadRecommendation(this, (RewardEvent2.DialogShown)o);
   }
}
