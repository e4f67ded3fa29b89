package com.lorsania.app.fragments.rewards;

import com.lorsania.app.fragments.history.ConverterRegistry;
import fi.PaymentSource;
import ki.ResultFunction;
import app.content2.IntentMapper;
import ui.ResultPair;

public final class RewardsEffects implements ResultFunction {
   // Selects which intent this function handles.
   public final int which;
   public final RewardViewModel viewModel;

   public RewardsEffects(RewardViewModel viewModel, int which) {
      this.which = which;
      this.viewModel = viewModel;
   }

   private static final ResultPair refresh(RewardsEffects effects, RewardEvent2.Refresh event) {
      RewardViewModel viewModel = effects.viewModel;
      // Zip emits once all four sources have produced a value. No error mapping is applied here.
      PaymentSource source = PaymentSource.zip(viewModel.service.getSignInfo(), viewModel.service.getTasks(), viewModel.service.getOperations(20),
            viewModel.store.fetchUserLevel(null, 3), RewardPageFilter.TWO_CASE);
      ConverterRegistry mapper = ConverterRegistry.MAPPER_CURSOR;
      return new ResultPair<>(source, mapper, null);
   }

   private static final ResultPair selectDay(RewardsEffects effects, RewardEvent2.SelectDay intent) {
      // The sign result is mapped together with the originating intent.
      PaymentSource source = effects.viewModel.service.sign(intent.day).map(new IntentMapper(intent, 6));
      RewardStateMapper mapper = RewardStateMapper.THREE_CASE;
      return new ResultPair<>(source, mapper, null);
   }

   @Override
   public final Object apply(Object o) {
      switch(this.which) {
      case 0:
         return refresh(this, (RewardEvent2.Refresh)o);
      default:
         // Any value of which other than 0 ends up here, so the input must be a SelectDay.
         return selectDay(this, (RewardEvent2.SelectDay)o);
      }
   }
}
