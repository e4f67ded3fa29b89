package app.clicks;

import regex.StringUtils2;

import android.net.Uri;
import android.view.View;

import app.actions.ActionDetail;
import app.binding.HomePageBinding;
import app.coroutines.CoroutineBuilders;
import app.dialog.TypeFiveActionDialog;
import app.dialog.TypeOneActionDialog;
import app.directpayment.RetainConfirmDialog;
import app.history.epoxy.HistoryBookModel;
import app.home.HomeFragment;
import app.notice.NoticeDialog;
import app.payment2.PaymentViewModel;
import app.settings.CommonTwoButtonDialog;
import app.share.ShareLauncher;
import app.sharemode.ShareMode;
import app.subscribe.FeedViewModel;
import app.ui.epoxy.HistoryMoreModel;
import app.utils.AppUtils;
import app.widget.ViewClickDelegate;

import analytics.SensorsAnalytics;

import externalweb.ExternalWebMenuFragment;
import externalweb.WebMenuAction;

import app.lang.Unit;

import app.rx.Disposable;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import ui.dialog.ShareDialog;
import ui.dialog.UpdateVersionDialog;

import app.prefs.AppPrefs;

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

/**
 * One listener serves many screens. clickType picks the branch, and target must be of the type
 * that branch casts to, or the cast throws ClassCastException.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ScreenClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int v1 = this.clickType;
        switch (v1) {
            case 18:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                int mm = PremiumListFragment.INITIAL_CODE;
                // Cases 18, 19, 22 and 11 all pop the back stack of the fragment's controller.
                AppPrefs.controllerFor(premiumListFragment).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 20:
                CommonTwoButtonDialog commonTwoButtonDialog2 = (CommonTwoButtonDialog) this.target;
                CommonTwoButtonDialog.Factory factory1 = CommonTwoButtonDialog.factory;
                // The right-button callback is optional. m(false, false) runs whether or not the
                // callback is set.
                Function0<Unit> onRightClick = commonTwoButtonDialog2.onRightClick;
                if (onRightClick != null) {
                    onRightClick.invoke();
                }
                commonTwoButtonDialog2.m(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 16:
                RetainConfirmDialog retainConfirmDialog2 = (RetainConfirmDialog) this.target;
                int k = RetainConfirmDialog.DEFAULT_VALUE;
                RetainConfirmDialog.RetainConfirmCallback retainConfirmCallback = retainConfirmDialog2.callback;
                if (retainConfirmCallback != null) {
                    // Only notifies the callback; this branch does not close the dialog.
                    retainConfirmCallback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 13:
                BookLikeItem bookLikeItem2 = (BookLikeItem) this.target;
                int s = BookLikeItem.DEFAULT_STYLE;
                // Listeners in the item branches are optional. With no listener, the click is only
                // tracked.
                Function2 bookListener = bookLikeItem2.listener;
                if (bookListener != null) {
                    bookListener.invoke(bookLikeItem2.getBook(), bookLikeItem2.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 1:
                HistoryScreen historyScreen3 = (HistoryScreen) this.target;
                int l4 = HistoryScreen.DEFAULT_INT;
                historyScreen3.getViewModel().actionChannel.offer(HistoryAction.LoadFirstPage.INSTANCE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 15:
                PaymentFragment paymentFragment3 = (PaymentFragment) this.target;
                PaymentViewModel viewModel2 = paymentFragment3.getViewModel();
                viewModel2.loadProducts();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 25:
                ExternalWebMenuFragment externalWebMenuFragment2 = (ExternalWebMenuFragment) this.target;
                int a3 = ExternalWebMenuFragment.DEFAULT_INDEX;
                Function1 onActionCallback = externalWebMenuFragment2.onActionCallback;
                if (onActionCallback != null) {
                    // The menu reports the REPORT action through the callback, if one is set.
                    onActionCallback.invoke(WebMenuAction.REPORT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 6:
                StyledPlayerControlView.f_2 viewHolder = (StyledPlayerControlView.f_2) this.target;
                StyledPlayerControlView styledPlayerControlView2 = viewHolder.this$0;
                int adapterPosition = viewHolder.getAdapterPosition();
                // Positions 0 and 1 each call f with their own field. Any other position,
                // including -1 when the holder has no position, dismisses D0. This branch and case
                // 7 do not report the click to analytics.
                if (adapterPosition == 0) {
                    styledPlayerControlView2.f(styledPlayerControlView2.C0);
                } else if (adapterPosition != 1) {
                    styledPlayerControlView2.D0.dismiss();
                } else {
                    styledPlayerControlView2.f(styledPlayerControlView2.H0);
                }
                return;
            case 0:
                HelpCenterScreen helpCenterScreen2 = (HelpCenterScreen) this.target;
                int con = HelpCenterScreen.DEFAULT_VALUE;
                // The click task runs in a coroutine started from the screen; launching it does
                // not wait for it to finish.
                CoroutineBuilders.launch(helpCenterScreen2, null, null, new HelpCenterClickTask(helpCenterScreen2), 3, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 5:
                BookGridModel bookGridModel2 = (BookGridModel) this.target;
                int  s2 = BookGridModel.DEFAULT_FLAG;
                Function1 bookGridListener = bookGridModel2.listener;
                if (bookGridListener != null) {
                    bookGridListener.invoke(bookGridModel2.getBook());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 4:
                RewardScreen rewardScreen2 = (RewardScreen) this.target;
                int l5 = RewardScreen.REQUEST_CODE;
                DefaultStateHelper defaultStateHelper = rewardScreen2.stateHelper;
                // stateHelper must already be set. When it is null, the branch throws
                // NullPointerException and the click is not tracked.
                if (defaultStateHelper != null) {
                    defaultStateHelper.showLoading();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                throw null;
            case 19:
                ProfileFragment profileFragment3 = (ProfileFragment) this.target;
                int k2 = ProfileFragment.DEFAULT_CODE;
                AppPrefs.controllerFor(profileFragment3).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 22:
                AccountSettingFragment accountSettingFragment2 = (AccountSettingFragment) this.target;
                int r = AccountSettingFragment.DEFAULT_ARG;
                AppPrefs.controllerFor(accountSettingFragment2).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 17:
                PaymentFuelBagSkuItem paymentFuelBagSkuItem2 = (PaymentFuelBagSkuItem) this.target;
                int l6 = PaymentFuelBagSkuItem.DEFAULT_VALUE;
                View.OnClickListener onClickListener = paymentFuelBagSkuItem2.listener;
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 24:
                SubscribeRecordFragment subscribeRecordFragment3 = (SubscribeRecordFragment) this.target;
                int mASK = SubscribeRecordFragment.INITIAL_VALUE;
                DefaultStateHelper defaultStateHelper2 = subscribeRecordFragment3.stateHelper;
                // Same rule as case 4: a null stateHelper throws. Loading is shown first, then
                // pending work is cleared before data is loaded again from 0.
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showLoading();
                    FeedViewModel viewModel3 = subscribeRecordFragment3.getViewModel();
                    viewModel3.disposables.clear();
                    viewModel3.loadData(0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                throw null;
            case 9:
                ShareDialog shareDialog2 = (ShareDialog) this.target;
                int shareValue = ShareDialog.DEFAULT_VALUE;
                shareDialog2.shouldCheckPause = true;
                String title = shareDialog2.getTitle();
                String link = shareDialog2.getLink();
                // The dialog's title and parsed link go on the builder before ShareLinkContent is
                // built from it. The event is logged after the share is launched.
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                builder.g = title;
                builder.a = Uri.parse(link);
                ShareLinkContent shareLinkContent = new ShareLinkContent(builder);
                new ShareLauncher(shareDialog2).show(shareLinkContent, ShareMode.DEFAULT_MODE);
                AppUtils.logEvent("share_facebook");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 2:
                HistoryBookModel historyBookModel2 = (HistoryBookModel) this.target;
                Function1 onItemClick = historyBookModel2.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(historyBookModel2.getHistory());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 14:
                TitleItem titleItem = (TitleItem) this.target;
                int l7 = TitleItem.DEFAULT_VIEW_TYPE;
                String linkUrl = titleItem.getRecommend().link;
                // An empty link is passed on unchanged. Otherwise the name is added with "?" or
                // "&", depending on whether the link already has a query. For example, name "Top"
                // makes "/list" into "/list?name=Top" and "/list?id=3" into "/list?id=3&name=Top".
                // The link must be non-null.
                if (linkUrl.length() > 0) {
                    StringBuilder urlBuilder = new StringBuilder(linkUrl);
                    String separator = StringUtils2.contains(linkUrl, "?") ? "&" : "?";
                    urlBuilder.append(separator);
                    urlBuilder.append("name=");
                    urlBuilder.append(titleItem.getRecommend().name);
                    linkUrl = urlBuilder.toString();
                }
                Function1 titleListener = titleItem.listener;
                if (titleListener != null) {
                    titleListener.invoke(linkUrl);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 8:
                UpdateVersionDialog updateVersionDialog2 = (UpdateVersionDialog) this.target;
                UpdateVersionDialog.Companion factory2 = UpdateVersionDialog.factory;
                // The negative callback always runs and has no null check. The dialog closes only
                // when dismissOnTouchOutside is true.
                updateVersionDialog2.onNegativeClick.invoke();
                if (((Boolean) updateVersionDialog2.dismissOnTouchOutside.getValue()).booleanValue()) {
                    updateVersionDialog2.m(false, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 7:
                // The delegate handles the click itself. No analytics call is made here.
                ViewClickDelegate.handleClick((ViewClickDelegate) this.target, v);
                return;
            case 12:
                HomeFragment homeFragment3 = (HomeFragment) this.target;
                int l8 = HomeFragment.NONE_INDEX;
                HomePageBinding homePage = (HomePageBinding) homeFragment3.binding;
                // 8 is View.GONE. showFloat is cleared together with hiding the view.
                homePage.homeFloat.container.setVisibility(8);
                homeFragment3.getHomeViewModel().showFloat = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 11:
                SubmitFeedBackFragment submitFeedBackFragment3 = (SubmitFeedBackFragment) this.target;
                int l9 = SubmitFeedBackFragment.REQUEST_NONE;
                AppPrefs.controllerFor(submitFeedBackFragment3).popBackStack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 21:
                SettingsFragment settingsFragment2 = (SettingsFragment) this.target;
                int e = SettingsFragment.DEFAULT_ARG;
                settingsFragment2.getInAppUpdateLifecycle().getUpdater().checkForUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 26:
                TypeOneActionDialog typeOneActionDialog = (TypeOneActionDialog) this.target;
                typeOneActionDialog.onActionClick(v);
                ActionDetail actionDetail = typeOneActionDialog.actionDetail;
                // onActionClick always runs first. The popup click is reported only when
                // actionDetail is set.
                if (actionDetail != null) {
                    SensorsAnalytics.trackPopupClick(String.valueOf(actionDetail.id), "2", actionDetail.name, actionDetail.type, actionDetail.location);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 3:
                HistoryMoreModel historyMoreModel2 = (HistoryMoreModel) this.target;
                Function0<Unit> onMoreClick = historyMoreModel2.onClick;
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 23:
                NoticeDialog noticeDialog = (NoticeDialog) this.target;
                NoticeDialog.Companion companion = NoticeDialog.factory;
                noticeDialog.m(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            // Every clickType without its own case ends up here, unknown ones included. The dialog
            // is dismissed before confirmListener runs. The listener has no null check, so it must
            // be set.
            default:
                TypeFiveActionDialog typeFiveActionDialog = (TypeFiveActionDialog) this.target;
                int flags = TypeFiveActionDialog.DEFAULT_FLAG;
                typeFiveActionDialog.dismiss();
                View.OnClickListener listener = typeFiveActionDialog.confirmListener;
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            // This case follows default, but order in a switch does not matter; the value 10 still
            // lands here.
            case 10:
                ExchangeSkuItem exchangeSkuItem2 = (ExchangeSkuItem) this.target;
                int skuIndex = ExchangeSkuItem.DEFAULT_INDEX;
                Function2 skuListener = exchangeSkuItem2.listener;
                if (skuListener != null) {
                    // The listener gets the product and the item's selectedPosition.
                    skuListener.invoke(exchangeSkuItem2.getProduct(), exchangeSkuItem2.selectedPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }

}
