/*
 * Routes a view click to one of twenty-five handlers chosen by the integer type given at
 * construction, casting the stored target object to the class that branch expects, so one listener
 * class serves many screens, list items and dialogs. The handlers reload lists, navigate up,
 * dismiss dialogs, fire item callbacks, build a share intent, start account linking or change
 * player track settings. The two final fields are the only state, and both are fixed when the
 * listener is built. A branch that breaks out of the switch reaches the auto-track call at the
 * end, while a branch that returns or throws never does.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.TypeFiveActionDialog;
import app.dialog.TypeOneActionDialog;
import action.ActionDetail;
import analytics.EventLogger;
import androidx.core.os.BundleKt;
import com.facebook.appevents.AppEventsLogger;
import analytics.SensorsAnalytics;
import app.binding.AccountLinkSettingsBinding;
import ui.dialog.ShareDialog;
import ui.dialog.UpdateVersionDialog;
import app.directpayment.DirectPaymentFragment;
import app.directpayment.PaymentViewModel;
import app.directpayment.RetainDialog;
import helpcenter.HelpCenterCallback;
import app.history.epoxy.HistoryBookModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.epoxy.EmptyLibraryModel;
import loading.LoadingDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.DialogFragment;
import paymentlog.PaymentLogViewModel;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;
import app.subscribe.FeedViewModel;
import app.rewards.ui.MissionItemModel;
import app.signin.AuthType;
import app.utils.AppUtils;

import com.lorsania.app.MainActivity;
import com.lorsania.app.R;
import com.lorsania.app.fragments.feedback.HelpCenterScreen;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.feedback.detail.FeedBackDetailFragment;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.home.epoxy_models.BookListItem;
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.ui.message.NotificationItem;
import group.video.common.ui.payment.epoxy_models.PaymentJoinPrimeTitleItem;
import group.video.common.ui.payment.log.PaymentLogFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.wallet.WalletFragment;
import group.video.common.ui.web.ExternalWebFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Click listener shared by several screens; {@code type} selects which handler runs on {@code target}.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 23 each have their own case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; it must be an instance of the class that branch casts to,
     * or onClick throws ClassCastException at click time rather than at construction.
     */
    public final Object target;

    /**
     * Argument order is target first, then type; nothing here checks that the pair matches, so a
     * wrong type value only fails when the view is clicked.
     */
    public MultiClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                // Most branches null-check the cast target, which throws NullPointerException
                // naming this$0 if the listener was built with a null target.
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.installUpdate();
                break;
            case 1:
                HelpCenterScreen helpCenterScreen = (HelpCenterScreen) this.target;
                Intrinsics.checkNotNullParameter(helpCenterScreen, "this$0");
                // Starts a coroutine on the help center screen's lifecycle scope with the default
                // start mode, so the work given to HelpCenterCallback is cancelled when that
                // lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(helpCenterScreen), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HelpCenterCallback(helpCenterScreen));
                break;
            case 2:
                HistoryBookModel historyBookModel = (HistoryBookModel) this.target;
                Intrinsics.checkNotNullParameter(historyBookModel, "this$0");
                // The item callbacks in cases 2, 3, 4, 12 and 17 are optional: a null callback
                // makes the click do nothing except get tracked at the end.
                Function1 continueClickListener = historyBookModel.getOnContinueClick();
                if (continueClickListener != null) {
                    continueClickListener.invoke(historyBookModel.getHistory());
                    break;
                }
                break;
            case 3:
                EmptyLibraryModel emptyLibraryModel = (EmptyLibraryModel) this.target;
                Intrinsics.checkNotNullParameter(emptyLibraryModel, "this$0");
                Function0<Unit> clickListener = emptyLibraryModel.onClick;
                if (clickListener != null) {
                    clickListener.invoke();
                    break;
                }
                break;
            case 4:
                MissionItemModel missionItemModel = (MissionItemModel) this.target;
                Intrinsics.checkNotNullParameter(missionItemModel, "this$0");
                Function1 callback = missionItemModel.getOnClick();
                if (callback != null) {
                    callback.invoke(missionItemModel.getMission());
                    break;
                }
                break;
            case 5:
                // This returns instead of breaking, so this click skips the shared click tracking
                // at the end of onClick.
                // ExoPlayer's own control-view toggle (library-private); reached as the view's public hide/show.
                StyledPlayerControlView controlView = (StyledPlayerControlView) this.target;
                // Flips visibility: a visible control view is hidden and a hidden one is shown, so
                // two clicks in a row restore the starting state.
                if (controlView.isVisible()) {
                    controlView.hide();
                } else {
                    controlView.show();
                }
                return;
            case 6:
                // This also returns rather than breaks, so the click is not auto-tracked.
                // ExoPlayer's text-track "off" row (its adapter and popup are library-private);
                // reached as the player it drives: subtitle overrides cleared and text renderers off.
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) this.target;
                // Only a DefaultTrackSelector exposes the parameters builder used here; with a
                // null player or any other selector the click does nothing.
                if (player != null && player.getTrackSelector() instanceof DefaultTrackSelector) {
                    DefaultTrackSelector selector = (DefaultTrackSelector) player.getTrackSelector();
                    DefaultTrackSelector.ParametersBuilder parameters = selector.buildUponParameters();
                    // Renderers are visited by index and only text renderers change; for example
                    // with video at 0, audio at 1 and text at 2, only index 2 loses its overrides
                    // and is disabled.
                    for (int renderer = 0; renderer < player.getRendererCount(); renderer++) {
                        if (player.getRendererType(renderer) == C.TRACK_TYPE_TEXT) {
                            parameters.clearSelectionOverrides(renderer).setRendererDisabled(renderer, true);
                        }
                    }
                    // Parameters are applied once after the loop, so the selector receives every
                    // text renderer change in a single update.
                    selector.setParameters(parameters);
                }
                return;
            case 7:
                UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) this.target;
                Intrinsics.checkNotNullParameter(updateVersionDialog, "this$0");
                // The positive action runs first; the dialog is then dismissed only when its
                // dismiss-on-touch-outside flag is set, so with that flag off it stays open after
                // the action.
                updateVersionDialog.getOnPositiveClick().invoke();
                if (updateVersionDialog.getDismissOnTouchOutside()) {
                    updateVersionDialog.dismiss();
                    break;
                }
                break;
            case 8:
                ShareDialog shareDialog = (ShareDialog) this.target;
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                // The flag is set before startActivity, so it is already in place when the chooser
                // takes over the screen.
                shareDialog.setShouldCheckPause(true);
                String title = shareDialog.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "title");
                String link = shareDialog.getLink();
                // A plain-text SEND intent limited by setPackage to one app package, so the
                // chooser offers only that app's targets.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.instagram.android");
                intent.setType("text/plain");
                StringBuilder stringBuilder = new StringBuilder(title);
                // The link goes on a new line only when it is non-null and not blank: title Hello
                // with link abc gives Hello, a newline and abc, while a null or whitespace-only
                // link leaves just Hello.
                if (!(link == null || StringsKt.isBlank(link))) {
                    stringBuilder.append("\n");
                    stringBuilder.append(link);
                }
                title = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(title, "stringBuilder.toString()");
                intent.putExtra("android.intent.extra.TEXT", title);
                shareDialog.startActivity(Intent.createChooser(intent, shareDialog.getString(R.string.share)));
                // The share event is logged right after the chooser is started, whether or not the
                // user completes the share.
                AppUtils.logEvent("share_ins");
                break;
            case 9:
                FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(feedBackDetailFragment, "this$0");
                // Pops this fragment's destination from its navigation graph, the same back action
                // used by cases 10 and 20.
                NavHostFragment.findNavController(feedBackDetailFragment).navigateUp();
                break;
            case 10:
                UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                Intrinsics.checkNotNullParameter(userFeedBackFragment, "this$0");
                NavHostFragment.findNavController(userFeedBackFragment).navigateUp();
                break;
            case 11:
                // The records list (records.RecordListFragment in the callers' names).
                SubscribeRecordFragment recordListFragment = (SubscribeRecordFragment) this.target;
                Intrinsics.checkNotNullParameter(recordListFragment, "this$0");
                DefaultStateHelper defaultStateHelper = recordListFragment.stateHelper;
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                // The state helper must be initialized, or this throws. Load-more is enabled again
                // before the first page is asked for, so paging works after a load reached the end.
                defaultStateHelper.showLoading();
                // A null adapter throws after the loading state is already shown but before
                // load-more is reset or any data is requested.
                group.video.common.ui.subscribe.record.SubscribeRecordAdapter adapter = recordListFragment.getAdapter();
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                    throw null;
                }
                adapter.setEnableLoadMore(true);
                FeedViewModel stateViewModel = recordListFragment.getViewModel();
                // The balance refresh is requested before the list reload.
                locator.AppLocale.INSTANCE.getStore().refreshBalance();
                // Page index 0 asks for the first page, so the list is loaded again from the start
                // rather than appended to.
                stateViewModel.loadData(0);
                break;
            case 12:
                BookListItem bookListItem = (BookListItem) this.target;
                Intrinsics.checkNotNullParameter(bookListItem, "this$0");
                Function4 listener = bookListItem.getListener();
                if (listener != null) {
                    // The listener gets four values; the third is read from the recommend object's
                    // name, so a null recommend throws here before the listener runs.
                    listener.invoke(bookListItem.getBook(), bookListItem.getRecommend(), bookListItem.getRecommend().getName(), bookListItem.getSensorData());
                    break;
                }
                break;
            case 13:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Same uninitialized-field guard as the records list: a null primary state helper
                // throws before reload is requested.
                DefaultStateHelper defaultStateHelper2 = notificationFragment.primaryStateHelper;
                if (defaultStateHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                defaultStateHelper2.showLoading();
                // Shows loading, then asks the view model to reload; unlike case 11 there is no
                // load-more reset and no balance refresh.
                notificationFragment.getViewModel().reload();
                break;
            case 14:
                NotificationItem notificationItem = (NotificationItem) this.target;
                Intrinsics.checkNotNullParameter(notificationItem, "this$0");
                // Unlike the optional item callbacks, a missing delete listener is an error: the
                // click throws instead of being ignored, and it is not tracked.
                Function1 function1 = notificationItem.singleDeleteListener;
                if (function1 != null) {
                    // Only the message id is passed, so the listener must find the item to delete
                    // from that id alone.
                    function1.invoke(notificationItem.message.getId());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteListener");
                    throw null;
                }
            case 15:
                DirectPaymentFragment directPaymentFragment = (DirectPaymentFragment) this.target;
                Intrinsics.checkNotNullParameter(directPaymentFragment, "this$0");
                PaymentViewModel viewModel = directPaymentFragment.getViewModel();
                // A non-null pending request is removed from the view model's disposables before
                // products are loaded again, so the earlier request is no longer held there.
                AtomicReference atomicReference = viewModel.getPendingRequest();
                if (atomicReference != null) {
                    viewModel.getDisposables().remove((io.reactivex.disposables.Disposable) atomicReference);
                }
                viewModel.loadProducts();
                break;
            case 16:
                RetainDialog retainDialog = (RetainDialog) this.target;
                Intrinsics.checkNotNullParameter(retainDialog, "this$0");
                // The confirm callback is optional; with none set the click only gets tracked.
                RetainDialog.RetainCallback retainCallback = retainDialog.callback;
                if (retainCallback != null) {
                    retainCallback.onConfirm();
                    break;
                }
                break;
            case 17:
                PaymentJoinPrimeTitleItem paymentJoinPrimeTitleItem = (PaymentJoinPrimeTitleItem) this.target;
                Intrinsics.checkNotNullParameter(paymentJoinPrimeTitleItem, "this$0");
                // Optional header callback, invoked with no arguments when present.
                Function0<Unit> listener2 = paymentJoinPrimeTitleItem.getListener();
                if (listener2 != null) {
                    listener2.invoke();
                    break;
                }
                break;
            case 18:
                PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                // Same guard and order as case 13, except that the view model's refresh is called
                // instead of reload.
                DefaultStateHelper defaultStateHelper3 = paymentLogFragment.stateHelper;
                if (defaultStateHelper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                defaultStateHelper3.showLoading();
                PaymentLogViewModel paymentLogViewModel = paymentLogFragment.getViewModel();
                paymentLogViewModel.refresh();
                break;
            case 19:
                AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                Intrinsics.checkNotNullParameter(accountSettingFragment, "this$0");
                AccountLinkSettingsBinding accountLinkSettingsBinding = accountSettingFragment.getBinding();
                // The binding must exist when the click arrives; a null binding throws
                // NullPointerException here.
                Intrinsics.checkNotNull(accountLinkSettingsBinding);
                // A checked switch leads to the unbind dialog for facebook; an unchecked one
                // starts a Facebook login behind a loading dialog.
                if (accountLinkSettingsBinding.facebookSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("facebook");
                    break;
                } else {
                    // The loading dialog is read twice, once to set its message and again to show
                    // it; a null at either read throws, so login never starts without the dialog.
                    LoadingDialog loadingDialog = accountSettingFragment.getSocialAuth();
                    if (loadingDialog != null) {
                        String string = accountSettingFragment.getString(R.string.account_linking);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_linking)");
                        loadingDialog.setMessage(string);
                        loadingDialog = accountSettingFragment.getSocialAuth();
                        if (loadingDialog != null) {
                            loadingDialog.show();
                            // Login starts only after the dialog is shown, so the linking message
                            // stays on screen while the sign-in flow runs.
                            accountSettingFragment.getSocialLoginHelper().startLogin(AuthType.AUTH_TYPE_FACEBOOK);
                            break;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                    throw null;
                }
            case 20:
                WalletFragment walletFragment = (WalletFragment) this.target;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                NavHostFragment.findNavController(walletFragment).navigateUp();
                break;
            case 21:
                ExternalWebFragment externalWebFragment = (ExternalWebFragment) this.target;
                Intrinsics.checkNotNullParameter(externalWebFragment, "this$0");
                // getActivity is null when the fragment is not attached; then the click does
                // nothing except get tracked.
                FragmentActivity activity = externalWebFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            case 22:
                // A notice dialog's close: only DialogFragment API is used.
                DialogFragment noticeDialog = (DialogFragment) this.target;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                noticeDialog.dismiss();
                break;
            case 23:
                TypeOneActionDialog typeOneActionDialog = (TypeOneActionDialog) this.target;
                Intrinsics.checkNotNullParameter(typeOneActionDialog, "this$0");
                // The dialog's own action runs first; the popup click is then tracked with its id,
                // the fixed value 2, its name, its dialog type and its source, only when action
                // details are set.
                typeOneActionDialog.onActionClick(view);
                ActionDetail actionDetail = typeOneActionDialog.actionDetail;
                if (actionDetail != null) {
                    SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(actionDetail.getId()), "2", actionDetail.getPopupName(), String.valueOf(actionDetail.getDialogType()), actionDetail.getPopupSource());
                    break;
                }
                break;
            default:
                // Every type outside 0 to 23 ends here, so such a listener's target must be a
                // TypeFiveActionDialog.
                TypeFiveActionDialog typeFiveActionDialog = (TypeFiveActionDialog) this.target;
                Intrinsics.checkNotNullParameter(typeFiveActionDialog, "this$0");
                // The dialog is dismissed before logging and before the action listener runs, so
                // the listener acts after the dialog is gone.
                typeFiveActionDialog.dismiss();
                ActionDetail actionDetail2 = typeFiveActionDialog.actionDetail;
                if (actionDetail2 != null) {
                    String str = typeFiveActionDialog.page;
                    String valueOf = String.valueOf(actionDetail2.getId());
                    // Page and id are checked non-null before they go into the event bundle under
                    // the keys position and event_id.
                    Intrinsics.checkNotNullParameter(str, "position");
                    Intrinsics.checkNotNullParameter(valueOf, "eventId");
                    AppEventsLogger facebookEventLogger = EventLogger.mFbLogger;
                    // The logger is a static field that must be set before any such click, or this
                    // throws and neither tracking call nor the action listener runs.
                    if (facebookEventLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    // The same click is sent to two trackers: the Facebook app event first, then
                    // the popup click with the same fields as case 23.
                    facebookEventLogger.logEvent("event_dialog_click", BundleKt.bundleOf(new Pair<>("position", str), new Pair<>("event_id", valueOf)));
                    SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(actionDetail2.getId()), "2", actionDetail2.getPopupName(), String.valueOf(actionDetail2.getDialogType()), actionDetail2.getPopupSource());
                }
                // The action listener runs whether or not action details exist; a null listener
                // throws NullPointerException after the dialog is already dismissed.
                View.OnClickListener onClickListener = typeFiveActionDialog.actionListener;
                Intrinsics.checkNotNull(onClickListener);
                onClickListener.onClick(view);
                break;
        }
        // Passes the clicked view to the auto-track helper once for each click whose branch ends
        // with break.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
