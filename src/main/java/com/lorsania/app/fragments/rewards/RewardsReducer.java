package com.lorsania.app.fragments.rewards;

import androidx.compose.ui.platform.CollectionHelpers;
import com.airbnb.epoxy.UnmatchedBranchException;
import resource.ResourceStatus;
import fi.DataFlow;
import fi.PaymentSource;
import gj.CollectionUtils;
import ki.Reducer;
import ki.ResultFunction;
import app.model.ActOperation;
import app.model.Banner;
import app.model.BenefitItem;
import app.model.WelfareSign;
import app.model.WelfareSignItem;
import api.service.UserApi;
import ti.EffectResult;
import x3.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RewardsReducer implements Reducer, ResultFunction {
   public final RewardViewModel viewModel;

   public RewardsReducer(RewardViewModel viewModel) {
      this.viewModel = viewModel;
   }

   private static final EffectResult start(RewardsReducer reducer, RewardEvent2.Start event) {
      RewardViewModel viewModel = reducer.viewModel;
      // ClaimAllEvent is emitted first, so the loading flag is set before the four requests
      // finish. Zip waits for all four sources. An error from any of them is mapped to a value, so
      // the stream does not end with an error.
      DataFlow flow = PaymentSource.concat(PaymentSource.just(RewardEvent.ClaimAllEvent.INSTANCE),
            PaymentSource.zip(viewModel.service.getSignInfo(), viewModel.service.getTasks(), viewModel.service.getOperations(20),
                  UserApi.UserApiDefaults.fetchUserLevelDefault(viewModel.store, "lottery", null, 3, 2, null),
                  RewardPageCombiner.THREE_CASE).onErrorReturn(RewardErrorMapper.TWO_CASE));
      return new EffectResult<>(flow);
   }

   @Override
   public final Object apply(Object o) {
      // Only RewardEvent2.Start is accepted; any other input fails the cast.
      return start(this, (RewardEvent2.Start)o);
   }

   // In copy$default, every bit set in the mask keeps the current value of that field.
   @Override
   public final Object reduce(Object o, Object o1) {
      RewardViewState state = (RewardViewState)o;
      RewardEvent event = (RewardEvent)o1;
      if(Intrinsics.areEqual(event, RewardEvent.ClaimAllEvent.INSTANCE)) {
         // Mask 1022 leaves only the first field clear, so only the loading flag changes and is
         // set to true.
         state = RewardViewState.copy$default(state, true, null, null, null, false, 0, false, null, null, null, 1022);
      } else if(event instanceof RewardEvent.ShowMessageEvent) {
         RewardEvent.ShowMessageEvent message = (RewardEvent.ShowMessageEvent)event;
         viewModel.uiEvents.send(new RewardEffect.ErrorMessage(message.code, message.description));
         // The message goes out as a one-off effect, and only the loading flag is cleared.
         state = RewardViewState.copy$default(state, false, null, null, null, false, 0, false, null, null, null, 1022);
      } else if(event instanceof RewardEvent.LoadedState) {
         RewardEvent.LoadedState loaded = (RewardEvent.LoadedState)event;
         WelfareSign checkin = loaded.checkin;
         String todayDate = checkin.todayDate;
         for(WelfareSignItem item : checkin.welfareList) {
            // Only the item dated today is selected; every other item is cleared, even if it was
            // selected before.
            item.selected = Intrinsics.areEqual(item.date, todayDate);
         }

         int index = CollectionHelpers.indexOfFirst(loaded.checkin.welfareList, WelfareItemPredicate.INSTANCE);
         // Clamps a -1 result (no match) to 0 before the list is read.
         int selectedIndex = Math.max(index, 0);
         boolean signed = Intrinsics.areEqual(loaded.checkin.welfareList.get(selectedIndex).status, "signed");
         WelfareSign sign = loaded.checkin;
         String todayPremium = sign.todayPremium;
         ResourceStatus.Success success = ResourceStatus.Success.INSTANCE;
         List<WelfareSignItem> welfareList = sign.welfareList;
         List<BenefitItem> missions = loaded.missions;
         Iterable acts = loaded.existActTv;
         // Presized to the source size, or to 10 when the size is not known.
         ArrayList banners = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(acts, 10));
         for(ActOperation operation : (Iterable<ActOperation>)acts) {
            // Numeric id, type and popPosition are turned into strings for Banner.
            Banner banner = new Banner(String.valueOf(operation.id), operation.image, String.valueOf(operation.type), operation.url,
                  operation.desc, String.valueOf(operation.popPosition), operation.groupId, operation.eventId);
            banners.add(banner);
         }

         // Mask 16 keeps only the fifth field, so every other field is replaced by the loaded
         // data.
         state = RewardViewState.copy$default(state, false, success, todayPremium, welfareList, false, selectedIndex, signed, missions, banners, loaded.recommendation, 16);
      } else if(event instanceof RewardEvent.ErrorEvent) {
         RewardEvent.ErrorEvent error = (RewardEvent.ErrorEvent)event;
         // Mask 1020 replaces the first two fields: loading is cleared and the status becomes
         // Failure.
         state = RewardViewState.copy$default(state, false, new ResourceStatus.Failure(error.code, error.description), null, null, false, 0, false, null, null, null, 1020);
      } else if(event instanceof RewardEvent.RefreshEvent) {
         // Mask 1007 changes only the fifth field, setting it to true.
         state = RewardViewState.copy$default(state, false, null, null, null, true, 0, false, null, null, null, 1007);
      } else if(event instanceof RewardEvent.RecommendEvent) {
         viewModel.uiEvents.send(new RewardEffect.NavigateToPremium(state.todayPremium));
         Iterable checkinList = state.checkinList;
         ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(checkinList, 10));
         for(WelfareSignItem item : (Iterable<WelfareSignItem>)checkinList) {
            if(item.selected) {
               // Only the selected day is rebuilt with status "signed"; the other items are reused
               // unchanged.
               item = new WelfareSignItem(item.signedDay, item.premium, item.finalPremium, "signed", item.iconUrl, item.inActivity, item.date);
            }

            items.add(item);
         }

         // Mask 935 replaces fields 4, 5 and 7: the new list, false, and signed set to true.
         state = RewardViewState.copy$default(state, false, null, null, items, false, 0, true, null, null, null, 935);
      } else if(event instanceof RewardEvent.ToastEvent) {
         RewardEvent.ToastEvent toast = (RewardEvent.ToastEvent)event;
         viewModel.uiEvents.send(new RewardEffect.ErrorMessage(toast.code, toast.description));
         state = RewardViewState.copy$default(state, false, null, null, null, false, 0, false, null, null, null, 1007);
      } else if(event instanceof RewardEvent.SelectIndexEvent) {
         viewModel.uiEvents.send(RewardEffect.Dismiss.INSTANCE);
         Iterable missions = state.missions;
         ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(missions, 10));
         for(BenefitItem item : (Iterable<BenefitItem>)missions) {
            int id = item.id;
            // Only the mission whose id equals taskId becomes "already_received".
            if(id == ((RewardEvent.SelectIndexEvent)event).taskId) {
               item = new BenefitItem(id, item.unit, item.rewardValue, "already_received", item.taskName, item.desc, item.icon, item.max,
                     item.progress, item.progressUnit, item.actionName, item.action, item.adType, item.adId, item.url, item.deepLink, item.taskType);
            }

            items.add(item);
         }

         // Mask 895 replaces only the missions list.
         state = RewardViewState.copy$default(state, false, null, null, null, false, 0, false, items, null, null, 895);
      } else {
         if(!(event instanceof RewardEvent.ShowErrorEvent)) {
            // Every RewardEvent type must be handled here; an unknown one throws.
            throw new UnmatchedBranchException();
         }

         RewardEvent.ShowErrorEvent error = (RewardEvent.ShowErrorEvent)event;
         // The state is returned unchanged; the error is only sent as an effect.
         viewModel.uiEvents.send(new RewardEffect.ErrorMessage(error.code, error.description));
      }

      return state;
   }
}
