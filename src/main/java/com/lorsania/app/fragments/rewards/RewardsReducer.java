/*
 * Reduces reward events into a new RewardViewState, and also acts as the effect that starts the
 * page. As a Function it turns a Start intent into an event stream: first ClaimAllEvent, then the
 * combined page load. As a BiFunction it takes the current state and one event and returns the
 * next state through copyDefault, whose mask picks which fields change. Some branches also push
 * one-off effects (messages, navigation, dismiss) to viewModel.uiEventSubject before the state is
 * built, so those effects are emitted ahead of the matching state.
 */
package com.lorsania.app.fragments.rewards;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import resource.ResourceStatus;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import app.model.ActOperation;
import app.model.Recommend2;
import app.model.Banner;
import app.model.BenefitItem;
import app.model.WelfareSign;
import app.model.WelfareSignItem;
import api.service.UserApi;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RewardsReducer implements BiFunction, Function {
   public final RewardViewModel viewModel;

   public RewardsReducer(RewardViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Concat keeps the order: ClaimAllEvent comes first so the screen shows refreshing, and the
    * zipped load follows only after it. A failed load is mapped by RewardErrorMapper.TWO_CASE, so
    * the stream does not error.
    */
   private static final Observable start(RewardsReducer reducer, RewardEvent2.Start event) {
      RewardViewModel viewModel = reducer.viewModel;
      Flowable flow = Single.concat(Single.just(RewardEvent.ClaimAllEvent.INSTANCE),
            Single.zip(viewModel.service.fetchShelf(), viewModel.service.fetchHistory(), viewModel.service.fetchBookDetail(20),
                  viewModel.store.fetchUserLevel(null, 3),
                  RewardPageCombiner.THREE_CASE).onErrorReturn(RewardErrorMapper.TWO_CASE));
      return flow.toObservable();
   }

   @Override
   public final Object apply(Object o) {
      return start(this, (RewardEvent2.Start)o);
   }

   // As Kotlin's copy$default: every bit set in the mask keeps the current value of that field.
   private static RewardViewState copyDefault(RewardViewState s, boolean refreshing, ResourceStatus status, String todayPrimum, List checkinList,
         boolean checking, int todayIndex, boolean todayCheck, List missions, List banner, Recommend2 recommend, int mask) {
      // Each argument is used only when its mask bit is clear; e.g. mask 1022 sets every bit
      // except 1, so only refreshing takes the passed value.
      return s.copy((mask & 1) != 0 ? s.getRefreshing() : refreshing, (mask & 2) != 0 ? s.getState() : status,
            (mask & 4) != 0 ? s.getTodayPrimum() : todayPrimum, (mask & 8) != 0 ? s.getCheckinList() : checkinList,
            (mask & 16) != 0 ? s.getChecking() : checking, (mask & 32) != 0 ? s.getTodayIndex() : todayIndex,
            (mask & 64) != 0 ? s.getTodayCheck() : todayCheck, (mask & 128) != 0 ? s.getMissions() : missions,
            (mask & 256) != 0 ? s.getBanner() : banner, (mask & 512) != 0 ? s.getRecommend() : recommend);
   }

   @Override
   public final Object apply(Object o, Object o1) {
      RewardViewState state = (RewardViewState)o;
      RewardEvent event = (RewardEvent)o1;
      // Mask 1022: refreshing becomes true and every other field is kept.
      if(Intrinsics.areEqual(event, RewardEvent.ClaimAllEvent.INSTANCE)) {
         state = copyDefault(state, true, null, null, null, false, 0, false, null, null, null, 1022);
      } else if(event instanceof RewardEvent.ShowMessageEvent) {
         RewardEvent.ShowMessageEvent message = (RewardEvent.ShowMessageEvent)event;
         // The message goes out as an effect; mask 1022 then only sets refreshing back to false.
         viewModel.uiEventSubject.onNext(new RewardEffect.ErrorMessage(message.getCode(), message.getDesc()));
         state = copyDefault(state, false, null, null, null, false, 0, false, null, null, null, 1022);
      } else if(event instanceof RewardEvent.LoadedState) {
         RewardEvent.LoadedState loaded = (RewardEvent.LoadedState)event;
         WelfareSign checkin = loaded.getCheckin();
         String todayDate = checkin.getTodayDate();
         // Marks only the day whose date string equals today's as selected; these items are
         // changed in place, so the event's own list changes too.
         for(WelfareSignItem item : checkin.getWelfareList()) {
            item.setSelected(Intrinsics.areEqual(item.getDate(), todayDate));
         }

         int index = CollectionsKt.indexOfFirst(loaded.getCheckin().getWelfareList(), CheckinItemIdSelector.INSTANCE);
         // Clamps a -1 result (no match) to 0 before the list is read.
         int selectedIndex = Math.max(index, 0);
         // todayCheck is true only when the chosen day's status is exactly "signed".
         boolean signed = Intrinsics.areEqual(loaded.getCheckin().getWelfareList().get(selectedIndex).getStatus(), "signed");
         WelfareSign sign = loaded.getCheckin();
         String todayPremium = sign.getTodayPremium();
         ResourceStatus.Success success = ResourceStatus.Success.INSTANCE;
         List<WelfareSignItem> welfareList = sign.getWelfareList();
         List<BenefitItem> missions = loaded.getMissions();
         Iterable acts = loaded.getAct();
         // Capacity comes from the size of acts, or 10 when it is not a collection; each
         // operation's numeric id, type and popPosition become strings, e.g. id 7 becomes "7".
         ArrayList banners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(acts, 10));
         for(ActOperation operation : (Iterable<ActOperation>)acts) {
            Banner banner = new Banner(String.valueOf(operation.getId()), operation.getImage(), String.valueOf(operation.getType()), operation.getUrl(),
                  operation.getDesc(), String.valueOf(operation.getPopPosition()), operation.getGroupId(), operation.getEventId());
            banners.add(banner);
         }

         // Mask 16 keeps only checking; all other fields are replaced, with refreshing false and
         // the state set to Success.
         state = copyDefault(state, false, success, todayPremium, welfareList, false, selectedIndex, signed, missions, banners, loaded.getRecommend(), 16);
      } else if(event instanceof RewardEvent.ErrorEvent) {
         RewardEvent.ErrorEvent error = (RewardEvent.ErrorEvent)event;
         // Mask 1020 clears bits 1 and 2, so refreshing becomes false and the state becomes a
         // Failure holding the code and description; the loaded data stays.
         state = copyDefault(state, false, new ResourceStatus.Failure(error.getCode(), error.getDesc()), null, null, false, 0, false, null, null, null, 1020);
      } else if(event instanceof RewardEvent.RefreshEvent) {
         // Mask 1007 clears only bit 16, so only checking becomes true.
         state = copyDefault(state, false, null, null, null, true, 0, false, null, null, null, 1007);
      } else if(event instanceof RewardEvent.RecommendEvent) {
         // Navigation uses the premium stored before this event, since the state is not yet
         // updated.
         viewModel.uiEventSubject.onNext(new RewardEffect.NavigateToPremium(state.getTodayPrimum()));
         Iterable checkinList = state.getCheckinList();
         ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkinList, 10));
         for(WelfareSignItem item : (Iterable<WelfareSignItem>)checkinList) {
            if(item.getSelected()) {
               // The selected day is rebuilt with status "signed", and all its other fields are
               // copied.
               item = new WelfareSignItem(item.getSignedDay(), item.getPremium(), item.getFinalPremium(), "signed", item.getIconUrl(), item.getInActivity(), item.getDate());
               // selected is declared outside the constructor, so the rebuilt day is marked again.
               item.setSelected(true);
            }

            items.add(item);
         }

         // Mask 935 leaves bits 8, 16 and 64 clear: the check-in list is replaced, checking
         // becomes false and todayCheck becomes true.
         state = copyDefault(state, false, null, null, items, false, 0, true, null, null, null, 935);
      } else if(event instanceof RewardEvent.ToastEvent) {
         RewardEvent.ToastEvent toast = (RewardEvent.ToastEvent)event;
         viewModel.uiEventSubject.onNext(new RewardEffect.ErrorMessage(toast.getCode(), toast.getDesc()));
         // Mask 1007 again, here only setting checking back to false after the toast.
         state = copyDefault(state, false, null, null, null, false, 0, false, null, null, null, 1007);
      } else if(event instanceof RewardEvent.SelectIndexEvent) {
         // Dismiss is emitted before the mission list is rebuilt.
         viewModel.uiEventSubject.onNext(RewardEffect.Dismiss.INSTANCE);
         Iterable missions = state.getMissions();
         ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missions, 10));
         for(BenefitItem item : (Iterable<BenefitItem>)missions) {
            int id = item.getId();
            // Missions are matched by id against the event's index, and only a match is rebuilt as
            // "already_received".
            if(id == ((RewardEvent.SelectIndexEvent)event).getIndex()) {
               item = new BenefitItem(id, item.getUnit(), item.getRewardValue(), "already_received", item.getTaskName(), item.getDesc(), item.getIcon(), item.getMax(),
                     item.getProgress(), item.getProgressUnit(), item.getActionName(), item.getAction(), item.getAdType(), item.getAdId(), item.getUrl(), item.getDeepLink(), item.getTaskType());
            }

            items.add(item);
         }

         // Mask 895 clears only bit 128, so only missions is replaced.
         state = copyDefault(state, false, null, null, null, false, 0, false, items, null, null, 895);
      } else {
         if(!(event instanceof RewardEvent.ShowErrorEvent)) {
            // Any event type not handled above fails here.
            throw new NoWhenBranchMatchedException();
         }

         RewardEvent.ShowErrorEvent error = (RewardEvent.ShowErrorEvent)event;
         // Only the message is emitted; the same state object is returned unchanged.
         viewModel.uiEventSubject.onNext(new RewardEffect.ErrorMessage(error.getCode(), error.getDesc()));
      }

      return state;
   }
}
