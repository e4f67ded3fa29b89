package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import b8.c1_2;

import com.lorsania.app.R;
import com.lorsania.app.fragments.PrivacyAgreementScreen;
import com.lorsania.app.fragments.video.PaymentLayout;
import com.lorsania.app.fragments.video.VideoPlayerScreen;
import com.lorsania.app.fragments.video.payment.VideoPaymentShareItem;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import fj.m_2;

import group.video.common.ui.exchange.ExchangeFragment;
import group.video.common.ui.feedback.detail.FeedBackDetailFragment;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.home.epoxy_models.BookGridItem;
import group.video.common.ui.home.more.GarleFenListItem;
import group.video.common.ui.login.LoginFragment;
import group.video.common.ui.payment.epoxy_models.PaymentChannelItem;
import group.video.common.ui.payment.premium.PremiumListFragment;
import group.video.common.ui.profile.ProfileFragment;
import group.video.common.ui.settings.SettingsFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.view.actiondialog.DialogSixItem;
import group.video.common.widgets.DefaultStateHelper;

import app.mine.FeedbackNavAction;
import app.mine.RatingDialogFragment;

import o9.d0_2;

import app.binding.AccountCenterBinding;
import app.binding.AccountLinkSettingsBinding;

import app.ui.epoxy.LoadMoreFailedModel;

import app.dialog.BaseActionDialog;

import app.store2.PrimeSuccessDialogFragment;

import app.utils.AppUtils;

import app.signin.AuthType;

import locator.AppLocale;

import app.payment.PaymentEntryFragment;

import externalweb.ExternalWebFragmentArgs;
import externalweb.ExternalWebMenuFragment;
import externalweb.WebMenuAction;

import ui.dialog.ShareDialog;

import app.action.ActionDetail;

import analytics.SensorsAnalytics;

import app.loading.LoadingDialog;

import app.confirm.ConfirmDialog;

import app.share.ShareFragment;
import app.share.ShareImageListener;

import app.config.Urls;

// One click listener shared by several screens; $r8$classId picks the handler and f$0 is its owner.
public final class ClickHandler implements View.OnClickListener {
    /**
     * $r8$classId must match the type of f$0. The mapping is 0 PrivacyAgreementScreen, 1
     * LoadMoreFailedModel, 2 PaymentLayout, 3 VideoPlayerScreen, 4 VideoPaymentShareItem, 5
     * StyledPlayerControlView.a_2, 6 ShareDialog, 7 ExchangeFragment, 8
     * PrimeSuccessDialogFragment, 9 FeedBackDetailFragment, 10 UserFeedBackFragment, 11
     * PaymentEntryFragment, 12 BookGridItem, 13 GarleFenListItem, 14 LoginFragment, 15
     * RatingDialogFragment, 16 PaymentChannelItem, 17 PremiumListFragment, 18 ProfileFragment, 19
     * ConfirmDialog, 20 SettingsFragment, 21 AccountSettingFragment, 22 ShareFragment, 23
     * ExternalWebMenuFragment, 24 ExternalWebMenuFragment.MenuViewHolder, 25 DialogSixItem, and
     * any other value, negatives included, BaseActionDialog.
     */
    public final int $r8$classId;
    public final Object f$0;

    @Override
    public final void onClick(View view) {
        // Each branch casts f$0 only when clicked, so a wrong id or owner pairing fails here with
        // ClassCastException, not at construction.
        if ($r8$classId != 0) {
            if ($r8$classId == 1) {
                LoadMoreFailedModel model = (LoadMoreFailedModel) f$0;
                // With no retry callback set, the click is only tracked.
                qj.a_2<m_2> onRetry = model.onRetry;
                if (onRetry != null) {
                    onRetry.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId == 2) {
                PaymentLayout layout = (PaymentLayout) f$0;
                kotlin.jvm.functions.Function0<kotlin.Unit> onClickLockMember = layout.getOnClickLockMember();
                if (onClickLockMember != null) {
                    onClickLockMember.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId == 3) {
                VideoPlayerScreen screen = (VideoPlayerScreen) f$0;
                int ignored = VideoPlayerScreen.DEFAULT_INDEX;
                // Back is delegated to the hosting activity rather than handled by the fragment.
                screen.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId != 4) {
                if ($r8$classId != 5) {
                    if ($r8$classId == 6) {
                        ShareDialog shareDialog = (ShareDialog) f$0;
                        int ignored = ShareDialog.DEFAULT_VALUE;
                        shareDialog.m(false, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else if ($r8$classId != 7) {
                        if ($r8$classId != 8) {
                            if ($r8$classId == 9) {
                                FeedBackDetailFragment detailFragment = (FeedBackDetailFragment) f$0;
                                int ignored = FeedBackDetailFragment.DEFAULT_VALUE;
                                DefaultStateHelper stateHelper = detailFragment.mStateHelper;
                                // The loading state is shown before the reload so the retry gives
                                // immediate feedback.
                                stateHelper.showLoading();
                                detailFragment.getViewModel().loadData();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if ($r8$classId == 10) {
                                UserFeedBackFragment feedBackFragment = (UserFeedBackFragment) f$0;
                                int ignored = UserFeedBackFragment.DEFAULT_INT;
                                DefaultStateHelper stateHelper = feedBackFragment.mStateHelper;
                                stateHelper.showLoading();
                                // The reload is called with 0, unlike the detail screen's reload,
                                // which takes no argument.
                                feedBackFragment.getViewModel().loadData(0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if ($r8$classId != 11) {
                                if ($r8$classId != 12) {
                                    if ($r8$classId != 13) {
                                        if ($r8$classId != 14) {
                                            if ($r8$classId != 15) {
                                                if ($r8$classId != 16) {
                                                    if ($r8$classId != 17) {
                                                        if ($r8$classId != 18) {
                                                            if ($r8$classId != 19) {
                                                                if ($r8$classId != 20) {
                                                                    if ($r8$classId != 21) {
                                                                        if ($r8$classId != 22) {
                                                                            if ($r8$classId != 23) {
                                                                                if ($r8$classId != 24) {
                                                                                    if ($r8$classId != 25) {
                                                                                        // This is the catch-all branch. The dialog's own
                                                                                        // action runs first, and the popup click is tracked
                                                                                        // only when actionDetail is present.
                                                                                        BaseActionDialog actionDialog = (BaseActionDialog) f$0;
                                                                                        actionDialog.onActionClick(view);
                                                                                        ActionDetail actionDetail = actionDialog.actionDetail;
                                                                                        if (actionDetail != null) {
                                                                                            // The numeric id is sent as its decimal string. For
                                                                                            // example, id 42 is sent as "42".
                                                                                            SensorsAnalytics.trackPopupClick(String.valueOf(actionDetail.id), "2", actionDetail.popupName, actionDetail.popupType, actionDetail.popupSource);
                                                                                        }
                                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                    } else {
                                                                                        // Id 25 exactly lands here, not in the catch-all
                                                                                        // branch above.
                                                                                        DialogSixItem sixItem = (DialogSixItem) f$0;
                                                                                        int ignored = DialogSixItem.STABLE;
                                                                                        qj.r_2 listener = sixItem.listener;
                                                                                        if (listener != null) {
                                                                                            // The clicked view is passed first, ahead of the
                                                                                            // book, the recommend data and the sensor data. A
                                                                                            // null listener skips the call but the click is
                                                                                            // still tracked.
                                                                                            listener.C(view, sixItem.getBook(), sixItem.recommend, sixItem.getSensorData());
                                                                                        }
                                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                    }
                                                                                } else {
                                                                                    ExternalWebMenuFragment.MenuViewHolder holder = (ExternalWebMenuFragment.MenuViewHolder) f$0;
                                                                                    int ignored = ExternalWebMenuFragment.MenuViewHolder.DEFAULT_POSITION;
                                                                                    // A holder with no bound item forwards nothing.
                                                                                    Bundle bundle = holder.item;
                                                                                    if (bundle != null) {
                                                                                        holder.onClick.g(bundle);
                                                                                    }
                                                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                }
                                                                            } else {
                                                                                ExternalWebMenuFragment menuFragment = (ExternalWebMenuFragment) f$0;
                                                                                int ignored = ExternalWebMenuFragment.DEFAULT_INDEX;
                                                                                // REFRESH is sent before the menu closes. With no
                                                                                // callback registered, the menu still closes.
                                                                                qj.l_2 onActionCallback = menuFragment.onActionCallback;
                                                                                if (onActionCallback != null) {
                                                                                    onActionCallback.g(WebMenuAction.REFRESH);
                                                                                }
                                                                                menuFragment.m(false, false);
                                                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                            }
                                                                        } else {
                                                                            ShareFragment shareFragment = (ShareFragment) f$0;
                                                                            ShareFragment.Defaults defaults = ShareFragment.DEFAULTS;
                                                                            String link = shareFragment.getLink();
                                                                            // A non-empty link takes priority over the image
                                                                            // URL. A null link and an empty link are treated the
                                                                            // same.
                                                                            if (link != null && link.length() != 0) {
                                                                                shareFragment.m(false, false);
                                                                                String title = shareFragment.getTitle();
                                                                                String shareLink = shareFragment.getLink();
                                                                                ShareLinkContent.b_2 builder = new ShareLinkContent.b_2();
                                                                                builder.g = title;
                                                                                builder.a = Uri.parse(shareLink);
                                                                                ShareLinkContent content = new ShareLinkContent(builder);
                                                                                new h7.d_2(shareFragment).d(content, t6.l_2.d);
                                                                                // This path check runs after the share has been
                                                                                // started, so it cannot change what is shared.
                                                                                Uri parse = Uri.parse(shareFragment.getLink());
                                                                                if (String.valueOf(parse.getPath()).equals("//v1/h5/enjoy/novelcat_share_write.html")) {
                                                                                    parse.getQueryParameter("author_user_id");
                                                                                }
                                                                            } else {
                                                                                // The image path shows the loading dialog and starts
                                                                                // an asynchronous load handed to ShareImageListener.
                                                                                // Nothing in this branch dismisses the share
                                                                                // fragment or the loading dialog.
                                                                                String imageUrl = shareFragment.getImageUrl();
                                                                                if (imageUrl != null && imageUrl.length() != 0) {
                                                                                    String shareImageUrl = shareFragment.getImageUrl();
                                                                                    shareFragment.getLoadingDialog().show();
                                                                                    com.bumptech.glide.l_2 request = (fl.b_2) k7.o2_2.A(shareFragment.requireContext()).m().W(shareImageUrl);
                                                                                    request.O(new ShareImageListener(shareFragment), request);
                                                                                } else {
                                                                                    // This is reached when both the link and the image
                                                                                    // URL are null or empty. The fragment is dismissed
                                                                                    // first, then the link share is started.
                                                                                    shareFragment.m(false, false);
                                                                                    String title = shareFragment.getTitle();
                                                                                    String shareLink = shareFragment.getLink();
                                                                                    // Null becomes an empty string so Uri.parse never
                                                                                    // receives null.
                                                                                    String url = shareLink != null ? shareLink : "";
                                                                                    ShareLinkContent.b_2 builder = new ShareLinkContent.b_2();
                                                                                    builder.g = title;
                                                                                    builder.a = Uri.parse(url);
                                                                                    ShareLinkContent content = new ShareLinkContent(builder);
                                                                                    new h7.d_2(shareFragment).d(content, t6.l_2.d);
                                                                                }
                                                                            }
                                                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                        }
                                                                    } else {
                                                                        AccountSettingFragment accountFragment = (AccountSettingFragment) f$0;
                                                                        int ignored = AccountSettingFragment.DEFAULT_CODE;
                                                                        AccountLinkSettingsBinding accountLinkSettingsBinding = (AccountLinkSettingsBinding) accountFragment.binding;
                                                                        // The switch is read after the click has toggled it,
                                                                        // so only turning it on starts binding. Turning it
                                                                        // off does nothing here.
                                                                        if (accountLinkSettingsBinding.appleSwitch.isChecked()) {
                                                                            accountFragment.bindAccount("apple");
                                                                        }
                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                    }
                                                                } else {
                                                                    SettingsFragment settingsFragment = (SettingsFragment) f$0;
                                                                    int ignored = SettingsFragment.DEFAULT_ARG;
                                                                    String PRIVACY_POLICY = Urls.PRIVACY_POLICY;
                                                                    // This opens the privacy policy URL with an empty
                                                                    // first argument and the flag set to true.
                                                                    zb.d_2.c(settingsFragment).m(R.id.action_to_webScreen, new ExternalWebFragmentArgs("", PRIVACY_POLICY, true).toBundle(), null);
                                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                }
                                                            } else {
                                                                ConfirmDialog confirmDialog = (ConfirmDialog) f$0;
                                                                int ignored = ConfirmDialog.DEFAULT_CODE;
                                                                confirmDialog.m(false, false);
                                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                            }
                                                        } else {
                                                            ProfileFragment profileFragment = (ProfileFragment) f$0;
                                                            int ignored = ProfileFragment.DEFAULT_CODE;
                                                            y3.a_2 viewBinding = profileFragment.binding;
                                                            // Only the nickname text is cleared. A null Editable
                                                            // leaves nothing to clear.
                                                            Editable text = ((AccountCenterBinding) viewBinding).nickName.getText();
                                                            if (text != null) {
                                                                text.clear();
                                                            }
                                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                        }
                                                    } else {
                                                        PremiumListFragment premiumFragment = (PremiumListFragment) f$0;
                                                        int ignored = PremiumListFragment.INITIAL_CODE;
                                                        // This uses the same retry pattern: show loading,
                                                        // then reload through the view model.
                                                        DefaultStateHelper stateHelper = premiumFragment.mStateHelper;
                                                        stateHelper.showLoading();
                                                        premiumFragment.getViewModel().loadData();
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                    }
                                                } else {
                                                    PaymentChannelItem channelItem = (PaymentChannelItem) f$0;
                                                    qj.l_2 listener = channelItem.listener;
                                                    // The selected channel's type is forwarded here.
                                                    // This listener is called without a null check.
                                                    listener.g(channelItem.getPaymentChannel().type);
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                }
                                            } else {
                                                RatingDialogFragment ratingDialog = (RatingDialogFragment) f$0;
                                                int ignored = RatingDialogFragment.INITIAL_STATE;
                                                FeedbackNavAction feedbackNavAction = new FeedbackNavAction(ratingDialog);
                                                // Logged-in users go straight to feedback, while
                                                // others are sent to login instead. The rating
                                                // dialog is dismissed in both cases.
                                                if (AppLocale.isLoggedIn()) {
                                                    feedbackNavAction.invoke();
                                                } else {
                                                    zb.d_2.c(ratingDialog).m(R.id.action_to_loginScreen, null, null);
                                                }
                                                ratingDialog.m(false, false);
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        } else {
                                            LoginFragment loginFragment = (LoginFragment) f$0;
                                            int ignored = LoginFragment.DEFAULT_CODE;
                                            LoadingDialog loadingDialog = loginFragment.mLoadingDialog;
                                            // The message is set before show() so the dialog opens
                                            // with the signing text already in place.
                                            String signingText = loginFragment.getString(R.string.sign_in_signing);
                                            loadingDialog.message = signingText;
                                            LoadingDialog shownDialog = loginFragment.mLoadingDialog;
                                            shownDialog.show();
                                            // Google sign-in starts only after the loading dialog
                                            // is visible.
                                            loginFragment.getViewModel().signIn(AuthType.AUTH_TYPE_GOOGLE);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    } else {
                                        GarleFenListItem moreItem = (GarleFenListItem) f$0;
                                        int ignored = GarleFenListItem.DEFAULT_STYLE;
                                        qj.p_2 listener = moreItem.listener;
                                        if (listener != null) {
                                            listener.invoke(moreItem.getBook(), moreItem.getSensorData());
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                } else {
                                    BookGridItem gridItem = (BookGridItem) f$0;
                                    int ignored = BookGridItem.DEFAULT_STYLE;
                                    qj.r_2 listener = gridItem.listener;
                                    if (listener != null) {
                                        // The recommend object is read twice: once whole and once
                                        // for its label.
                                        listener.C(gridItem.getBook(), gridItem.getRecommend(), gridItem.getRecommend().label, gridItem.getSensorData());
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            } else {
                                PaymentEntryFragment paymentFragment = (PaymentEntryFragment) f$0;
                                int ignored = PaymentEntryFragment.DEFAULT_CODE;
                                zb.d_2.c(paymentFragment).m(R.id.action_to_paymentScreen, null, null);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        } else {
                            PrimeSuccessDialogFragment successDialog = (PrimeSuccessDialogFragment) f$0;
                            int ignored = PrimeSuccessDialogFragment.DEFAULT_CODE;
                            // A null dismissAction makes the click a no-op apart from tracking.
                            qj.a_2<m_2> dismissAction = successDialog.dismissAction;
                            if (dismissAction != null) {
                                dismissAction.invoke();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    } else {
                        ExchangeFragment exchangeFragment = (ExchangeFragment) f$0;
                        int ignored = ExchangeFragment.ZERO_CODE;
                        zb.d_2.c(exchangeFragment).p();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                } else {
                    // This branch is the only one that never calls trackViewOnClick. When i0 is
                    // null, the click does nothing at all.
                    StyledPlayerControlView.a_2 trackAdapter = (StyledPlayerControlView.a_2) f$0;
                    c1_2 player = trackAdapter.this$0$.i0;
                    if (player != null) {
                        l9.m_2 parameters = player.S();
                        c1_2 currentPlayer = trackAdapter.this$0$.i0;
                        int ignored = d0_2.a;
                        // New parameters are built from the player's current ones and applied back
                        // to the same player.
                        currentPlayer.u(parameters.b().b(1).h(1).a());
                        StyledPlayerControlView controlView = trackAdapter.this$0$;
                        StyledPlayerControlView.g_2 settingsAdapter = controlView.B0;
                        String autoText = controlView.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto);
                        String[] subTexts = settingsAdapter.b;
                        // Settings row index 1 gets the localized auto label, so the menu reflects
                        // the new selection before the popup is dismissed.
                        subTexts[1] = autoText;
                        trackAdapter.this$0$.D0.dismiss();
                    }
                }
            } else {
                VideoPaymentShareItem shareItem = (VideoPaymentShareItem) f$0;
                int ignored = VideoPaymentShareItem.MODEL_TYPE;
                qj.a_2<m_2> listener = shareItem.listener;
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        } else {
            PrivacyAgreementScreen agreementScreen = (PrivacyAgreementScreen) f$0;
            int ignored = PrivacyAgreementScreen.INITIAL_STATE;
            FragmentManager parentFragmentManager = agreementScreen.getParentFragmentManager();
            // This runs on the parent fragment manager before the navigation below, so the move to
            // the main screen happens after it.
            parentFragmentManager.z(parentFragmentManager.new l_2(null, -1, 0), false);
            zb.d_2.c(agreementScreen).m(R.id.action_privacyAgreementScreen_to_mainScreen, null, null);
            // Exactly one worker is scheduled per click: a positive user id schedules the ADID
            // report, and zero or any negative id schedules the UUID login. The second test is
            // always true when it is reached.
            int userId = AppLocale.getUserId();
            if (userId > 0) {
                AppUtils.scheduleReportADIDWorker();
            } else if (userId <= 0) {
                AppUtils.scheduleUuidLoginWorker();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Arguments are stored as given with no checks. Validity depends entirely on the id and owner
     * pairing documented above.
     */
    public ClickHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
