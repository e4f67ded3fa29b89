/*
 * Routes a single View click to one of many screens, dialogs and list items, and picks the branch
 * by an integer click type fixed at construction. Each listener pairs that type with a target
 * object. onClick casts the target to the class its branch expects and then calls into it: it pops
 * navigation, invokes stored callbacks, reloads data or dismisses dialogs. Most branches then
 * report the click through SensorsDataAutoTrackHelper.trackViewOnClick. No state is kept beyond
 * the two final fields, so one instance can serve repeated clicks.
 */
package app.clicks;


import android.net.Uri;
import android.view.View;

import action.ActionDetail;
import app.binding.HomePageBinding;
import app.dialog.TypeFiveActionDialog;
import app.dialog.TypeOneActionDialog;
import app.directpayment.RetainConfirmDialog;
import app.history.epoxy.HistoryBookModel;
import app.home.HomeFragment;
import androidx.fragment.app.DialogFragment;
import app.payment2.PaymentViewModel;
import app.payment2.CompleteOrder;
import app.settings.CommonTwoButtonDialog;
import app.subscribe.FeedViewModel;
import app.ui.epoxy.HistoryMoreModel;
import app.utils.AppUtils;

import analytics.SensorsAnalytics;

import externalweb.ExternalWebMenuFragment;
import externalweb.WebMenuAction;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.dialog.ShareDialog;
import ui.dialog.UpdateVersionDialog;

import androidx.navigation.fragment.NavHostFragment;

import com.lorsania.app.fragments.feedback.HelpCenterScreen;
import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.history.HistoryScreen;
import com.lorsania.app.fragments.rewards.RewardScreen;
import com.lorsania.app.fragments.rewards.model.BookGridModel;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.exchange.epoxy_models.ExchangeSkuItem;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.ui.home.epoxy_models.BookLikeItem;
import group.video.common.ui.home.epoxy_models.TitleItem;
import group.video.common.ui.payment.PaymentFragment;
import group.video.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem;
import group.video.common.ui.payment.premium.PremiumListFragment;
import group.video.common.ui.profile.ProfileFragment;
import group.video.common.ui.settings.SettingsFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each value from 0 through 26 has its own case, and any other
     * value falls to the TypeFiveActionDialog branch.
     */
    public final int clickType;
    /**
     * The object the branch acts on; it must be an instance of the class cast for clickType,
     * otherwise the cast throws ClassCastException when the click arrives, not when the listener
     * is built.
     */
    public final Object target;

    /**
     * Takes the target first and the type second; nothing is checked here, so a mismatched pair
     * only fails on the first click.
     */
    public ScreenClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int v1 = this.clickType;
        // Case labels are out of numeric order and default sits before case 10, but Java matches
        // by value, so 10 still reaches its own branch while a type such as 27 or -1 lands in
        // default.
        switch (v1) {
            case 18:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                // Leaves the screen by popping the back stack of the navigation controller that
                // hosts the fragment; the profile, account and feedback branches close their
                // screens the same way.
                NavHostFragment.findNavController(premiumListFragment).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 20:
                CommonTwoButtonDialog commonTwoButtonDialog2 = (CommonTwoButtonDialog) this.target;
                // The right-button callback runs before dismiss, so it acts while the dialog is
                // still shown; with no callback set the button only dismisses.
                Function0<Unit> onRightClick = commonTwoButtonDialog2.getOnRightClick();
                if (onRightClick != null) {
                    onRightClick.invoke();
                }
                commonTwoButtonDialog2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 16:
                RetainConfirmDialog retainConfirmDialog2 = (RetainConfirmDialog) this.target;
                // Only the confirm callback is called; this branch does not dismiss the dialog
                // itself.
                RetainConfirmDialog.RetainConfirmCallback retainConfirmCallback = retainConfirmDialog2.callback;
                if (retainConfirmCallback != null) {
                    retainConfirmCallback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 13:
                BookLikeItem bookLikeItem2 = (BookLikeItem) this.target;
                // The listener gets both the book and its analytics data; with no listener set the
                // click is still tracked.
                Function2 bookListener = bookLikeItem2.getListener();
                if (bookListener != null) {
                    bookListener.invoke(bookLikeItem2.getBook(), bookLikeItem2.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 1:
                HistoryScreen historyScreen3 = (HistoryScreen) this.target;
                // Asks the history view model to load its first page by pushing a LoadFirstPage
                // intent into its subject rather than by calling a load method directly.
                historyScreen3.getViewModel().getIntentSubject().onNext(HistoryAction.LoadFirstPage.INSTANCE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 15:
                PaymentFragment paymentFragment3 = (PaymentFragment) this.target;
                PaymentViewModel viewModel2 = paymentFragment3.getViewModel();
                AtomicReference<CompleteOrder> pendingPurchase = viewModel2.getPendingPurchase();
                // A pending purchase, if any, is dropped from the view model before
                // products are reloaded.
                if (pendingPurchase != null) {
                    viewModel2.setPendingPurchase(null);
                }
                // The product list is requested afresh only after any pending purchase has been
                // cleared.
                viewModel2.loadProducts();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 25:
                ExternalWebMenuFragment externalWebMenuFragment2 = (ExternalWebMenuFragment) this.target;
                Function1 onActionCallback = externalWebMenuFragment2.getOnActionCallback();
                if (onActionCallback != null) {
                    // Forwards the REPORT menu action to whoever registered the callback; the menu
                    // fragment does nothing further here.
                    onActionCallback.invoke(WebMenuAction.REPORT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 6:
                // ExoPlayer's own settings-row holder: its popup adapters and window are private to
                // the library (it opens the speed list at row 0, the audio list at row 1, else
                // closes the popup), so the app reaches only the control view it belongs to.
                StyledPlayerControlView styledPlayerControlView2 = (StyledPlayerControlView) this.target;
                // Only shows the control view; this branch and case 7 return without the analytics
                // tracking call.
                styledPlayerControlView2.show();
                return;
            case 0:
                HelpCenterScreen helpCenterScreen2 = (HelpCenterScreen) this.target;
                // Runs HelpCenterClickTask as a coroutine in the screen's lifecycle scope, so it
                // is cancelled when that lifecycle is destroyed; onClick does not wait for it
                // before tracking and returning.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(helpCenterScreen2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HelpCenterClickTask(helpCenterScreen2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 5:
                BookGridModel bookGridModel2 = (BookGridModel) this.target;
                Function1 bookGridListener = bookGridModel2.getListener();
                if (bookGridListener != null) {
                    bookGridListener.invoke(bookGridModel2.getBook());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 4:
                RewardScreen rewardScreen2 = (RewardScreen) this.target;
                DefaultStateHelper defaultStateHelper = rewardScreen2.getStateHelper();
                if (defaultStateHelper != null) {
                    // Switches the reward screen to its loading state; this branch makes no reload
                    // call of its own.
                    defaultStateHelper.showLoading();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                throw null;
            case 19:
                ProfileFragment profileFragment3 = (ProfileFragment) this.target;
                NavHostFragment.findNavController(profileFragment3).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 22:
                AccountSettingFragment accountSettingFragment2 = (AccountSettingFragment) this.target;
                NavHostFragment.findNavController(accountSettingFragment2).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 17:
                PaymentFuelBagSkuItem paymentFuelBagSkuItem2 = (PaymentFuelBagSkuItem) this.target;
                View.OnClickListener onClickListener = paymentFuelBagSkuItem2.getListener();
                if (onClickListener != null) {
                    // The SKU item's own listener receives the same view that was clicked.
                    onClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 24:
                SubscribeRecordFragment subscribeRecordFragment3 = (SubscribeRecordFragment) this.target;
                DefaultStateHelper defaultStateHelper2 = subscribeRecordFragment3.getStateHelper();
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showLoading();
                    FeedViewModel viewModel3 = subscribeRecordFragment3.getViewModel();
                    // The disposables held by the feed view model are cleared before loadData(0)
                    // starts again from offset 0, so subscriptions held there from earlier loads
                    // are dropped first.
                    viewModel3.getDisposables().clear();
                    viewModel3.loadData(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                throw null;
            case 9:
                ShareDialog shareDialog2 = (ShareDialog) this.target;
                shareDialog2.setShouldCheckPause(true);
                String title = shareDialog2.getTitle();
                String link = shareDialog2.getLink();
                // Builds the share content with the dialog title as the quote and the parsed link
                // as its URL; AUTOMATIC mode lets the Facebook SDK choose how the share UI
                // appears, and the share_facebook event is logged after show is called.
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                builder.setQuote(title);
                builder.setContentUrl(Uri.parse(link));
                ShareLinkContent shareLinkContent = builder.build();
                new com.facebook.share.widget.ShareDialog(shareDialog2).show(shareLinkContent, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
                AppUtils.logEvent("share_facebook");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 2:
                HistoryBookModel historyBookModel2 = (HistoryBookModel) this.target;
                Function1 onItemClick = historyBookModel2.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(historyBookModel2.getHistory());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 14:
                TitleItem titleItem = (TitleItem) this.target;
                String linkUrl = titleItem.getRecommend().getAction();
                if (linkUrl.length() > 0) {
                    StringBuilder urlBuilder = new StringBuilder(linkUrl);
                    String separator = linkUrl.contains("?") ? "&" : "?";
                    urlBuilder.append(separator);
                    urlBuilder.append("name=");
                    urlBuilder.append(titleItem.getRecommend().getName());
                    linkUrl = urlBuilder.toString();
                }
                Function1 titleListener = titleItem.getListener();
                if (titleListener != null) {
                    titleListener.invoke(linkUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 8:
                UpdateVersionDialog updateVersionDialog2 = (UpdateVersionDialog) this.target;
                // Runs the negative callback first; the dialog then closes only when
                // dismissOnTouchOutside is true, so that flag also decides whether this button
                // closes it.
                updateVersionDialog2.getOnNegativeClick().invoke();
                if (updateVersionDialog2.getDismissOnTouchOutside()) {
                    updateVersionDialog2.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 7:
                ((View.OnClickListener) this.target).onClick(v);
                return;
            case 12:
                HomeFragment homeFragment3 = (HomeFragment) this.target;
                HomePageBinding homePage = homeFragment3.getBinding();
                // Hides the floating container on screen and also sets showFloat to false in the
                // view model, so the hidden state is recorded beyond this view.
                homePage.homeFloat.container.setVisibility(View.GONE);
                homeFragment3.getHomeViewModel().setShowFloat(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 11:
                SubmitFeedBackFragment submitFeedBackFragment3 = (SubmitFeedBackFragment) this.target;
                NavHostFragment.findNavController(submitFeedBackFragment3).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 21:
                SettingsFragment settingsFragment2 = (SettingsFragment) this.target;
                // Starts an update check through the fragment's in-app update lifecycle object.
                settingsFragment2.getInAppUpdateLifecycle().checkUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 26:
                TypeOneActionDialog typeOneActionDialog = (TypeOneActionDialog) this.target;
                // The dialog handles the action first; the popup click is reported to
                // SensorsAnalytics only when actionDetail is set, with the id and the dialog type
                // converted to strings.
                typeOneActionDialog.onActionClick(v);
                ActionDetail actionDetail = typeOneActionDialog.actionDetail;
                if (actionDetail != null) {
                    SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(actionDetail.getId()), "2", actionDetail.getPopupName(), String.valueOf(actionDetail.getDialogType()), actionDetail.getPopupSource());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 3:
                HistoryMoreModel historyMoreModel2 = (HistoryMoreModel) this.target;
                Function0<Unit> onMoreClick = historyMoreModel2.onClick;
                // With no onClick set, only the tracking call runs.
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 23:
                // A notice dialog's close: only DialogFragment API is used.
                DialogFragment noticeDialog = (DialogFragment) this.target;
                noticeDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                TypeFiveActionDialog typeFiveActionDialog = (TypeFiveActionDialog) this.target;
                // Closes the dialog before it runs its confirm listener, so the listener runs
                // after dismiss has been requested.
                typeFiveActionDialog.dismiss();
                View.OnClickListener listener = typeFiveActionDialog.confirmListener;
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 10:
                ExchangeSkuItem exchangeSkuItem2 = (ExchangeSkuItem) this.target;
                Function2 skuListener = exchangeSkuItem2.getListener();
                if (skuListener != null) {
                    // The listener receives the product together with the item's selectedPosition,
                    // so it knows which slot was picked.
                    skuListener.invoke(exchangeSkuItem2.getProduct(), exchangeSkuItem2.selectedPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }

}
