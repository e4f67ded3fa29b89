/*
 * Routes clicks from many unrelated screens, list items and dialogs through one
 * View.OnClickListener: the constructor stores an integer id and an owner object, and onClick
 * walks a nested chain of id tests, casts the owner to the type that id expects and runs that
 * owner's action. The actions follow a few patterns: invoking an optional callback held by an item
 * or dialog, switching a state helper to loading and then reloading, navigating with the
 * Navigation component, dismissing a dialog, or starting a share or sign-in flow. Most branches
 * finish by reporting the click to SensorsDataAutoTrackHelper. Nothing is checked when the handler
 * is built, so the id and owner must agree before the first click.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.lorsania.app.R;
import com.lorsania.app.fragments.PrivacyAgreementScreen;
import com.lorsania.app.fragments.video.PaymentLayout;
import com.lorsania.app.fragments.video.VideoPlayerScreen;
import com.lorsania.app.fragments.video.payment.VideoPaymentShareItem;
import com.facebook.share.model.ShareLinkContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.navigation.fragment.NavHostFragment;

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


import app.binding.AccountCenterBinding;
import app.binding.AccountLinkSettingsBinding;

import app.ui.epoxy.LoadMoreFailedModel;

import app.dialog.BaseActionDialog;

import app.store2.PrimeSuccessDialogFragment;

import app.utils.AppUtils;

import app.signin.AuthType;

import locator.AppLocale;

import androidx.fragment.app.Fragment;

import externalweb.ExternalWebFragmentArgs;
import externalweb.ExternalWebMenuFragment;
import externalweb.WebMenuAction;

import ui.dialog.ShareDialog;

import action.ActionDetail;

import analytics.SensorsAnalytics;

import loading.LoadingDialog;

import androidx.fragment.app.DialogFragment;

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
     * a top-up entry screen, 12 BookGridItem, 13 GarleFenListItem, 14 LoginFragment, 15
     * RatingDialogFragment, 16 PaymentChannelItem, 17 PremiumListFragment, 18 ProfileFragment, 19
     * a confirm dialog, 20 SettingsFragment, 21 AccountSettingFragment, 22 ShareFragment, 23
     * ExternalWebMenuFragment, 24 ExternalWebMenuFragment.MenuViewHolder, 25 DialogSixItem, and
     * any other value, negatives included, BaseActionDialog.
     */
    public final int $r8$classId;
    /**
     * The owner that the chosen branch acts on. Most branches dereference it straight away, so it
     * must be non-null for every id except 5, whose branch tests the player for null itself.
     */
    public final Object f$0;

    /**
     * Each click runs exactly one branch, chosen by $r8$classId, and no branch falls through to
     * another. Where a branch tracks the click, the tracking call comes after the action, so an
     * exception thrown by a callback skips the analytics report.
     */
    @Override
    public final void onClick(View view) {
        // Id 0 is the one value that fails this test, so its handler is the outermost else at the
        // very end. Ids 1, 2, 3, 6, 9 and 10 are matched with ==, while every other id is matched
        // by a failing != test whose else block holds its handler.
        if ($r8$classId != 0) {
            if ($r8$classId == 1) {
                LoadMoreFailedModel model = (LoadMoreFailedModel) f$0;
                // A null onRetry is allowed; the click is then only tracked and nothing is
                // retried.
                Function0<Unit> onRetry = model.onRetry;
                if (onRetry != null) {
                    onRetry.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId == 2) {
                PaymentLayout layout = (PaymentLayout) f$0;
                // The lock-member callback is optional; without it the tap is reported but nothing
                // else happens.
                Function0<Unit> onClickLockMember = layout.getOnClickLockMember();
                if (onClickLockMember != null) {
                    onClickLockMember.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId == 3) {
                VideoPlayerScreen screen = (VideoPlayerScreen) f$0;
                // Back goes through the activity, so the back handling that the activity and its
                // fragments have registered decides what closes. requireActivity throws
                // IllegalStateException if the screen is no longer attached when the click
                // arrives.
                screen.requireActivity().onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if ($r8$classId != 4) {
                if ($r8$classId != 5) {
                    if ($r8$classId == 6) {
                        ShareDialog shareDialog = (ShareDialog) f$0;
                        // The tap closes the dialog and nothing else; no share target is picked
                        // from this button.
                        shareDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else if ($r8$classId != 7) {
                        if ($r8$classId != 8) {
                            if ($r8$classId == 9) {
                                FeedBackDetailFragment detailFragment = (FeedBackDetailFragment) f$0;
                                DefaultStateHelper stateHelper = detailFragment.getStateHelper();
                                // Loading is shown before the fetch starts, so the loading view is
                                // already up while fetchData runs. Whatever ends the loading state
                                // is left to code outside this handler.
                                stateHelper.showLoading();
                                detailFragment.getViewModel().fetchData(true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if ($r8$classId == 10) {
                                UserFeedBackFragment feedBackFragment = (UserFeedBackFragment) f$0;
                                DefaultStateHelper stateHelper = feedBackFragment.stateHelper;
                                stateHelper.showLoading();
                                // Same order as the detail screen: show loading, then ask the view
                                // model to reload through loadFeedBack with argument 0.
                                feedBackFragment.getViewModel().loadFeedBack(0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if ($r8$classId != 11) {
                                // From here, ids 12 to 25 each fail exactly one != test. Their
                                // handlers therefore sit in else blocks that unwind innermost
                                // first: 25, then 24, and so on out to 12. Any value that passes
                                // every test lands in the innermost body.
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
                                                                                        // Reached by every id outside 0 through 25. The
                                                                                        // dialog's own onActionClick runs first, so its
                                                                                        // reaction happens whether or not an ActionDetail is
                                                                                        // set.
                                                                                        BaseActionDialog actionDialog = (BaseActionDialog) f$0;
                                                                                        actionDialog.onActionClick(view);
                                                                                        ActionDetail actionDetail = actionDialog.actionDetail;
                                                                                        if (actionDetail != null) {
                                                                                            // Popup analytics are sent only when actionDetail is
                                                                                            // non-null. The numeric id and dialog type are
                                                                                            // turned into strings with String.valueOf, and the
                                                                                            // constant "2" is passed as given along with the
                                                                                            // popup name and source.
                                                                                            SensorsAnalytics.INSTANCE.trackPopupClick(String.valueOf(actionDetail.getId()), "2", actionDetail.getPopupName(), String.valueOf(actionDetail.getDialogType()), actionDetail.getPopupSource());
                                                                                        }
                                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                    } else {
                                                                                        DialogSixItem sixItem = (DialogSixItem) f$0;
                                                                                        // The raw Function4 receives the clicked view, then
                                                                                        // the item's book, recommendation and sensor data.
                                                                                        // With no listener set, the tap is only tracked.
                                                                                        Function4 listener = sixItem.getListener();
                                                                                        if (listener != null) {
                                                                                            listener.invoke(view, sixItem.getBook(), sixItem.getRecommend(), sixItem.getSensorData());
                                                                                        }
                                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                    }
                                                                                } else {
                                                                                    ExternalWebMenuFragment.MenuViewHolder holder = (ExternalWebMenuFragment.MenuViewHolder) f$0;
                                                                                    // The menu item's bundle may be null, and then the
                                                                                    // click does nothing but track. getOnClick() is
                                                                                    // invoked without a null check, so the holder must
                                                                                    // always carry a click callback.
                                                                                    Bundle bundle = holder.getItem();
                                                                                    if (bundle != null) {
                                                                                        holder.getOnClick().invoke(bundle);
                                                                                    }
                                                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                                }
                                                                            } else {
                                                                                ExternalWebMenuFragment menuFragment = (ExternalWebMenuFragment) f$0;
                                                                                // REFRESH is delivered before dismiss, so the
                                                                                // callback runs while the menu is still showing. The
                                                                                // menu closes even when no callback is registered.
                                                                                Function1 onActionCallback = menuFragment.getOnActionCallback();
                                                                                if (onActionCallback != null) {
                                                                                    onActionCallback.invoke(WebMenuAction.REFRESH);
                                                                                }
                                                                                menuFragment.dismiss();
                                                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                            }
                                                                        } else {
                                                                            ShareFragment shareFragment = (ShareFragment) f$0;
                                                                            String link = shareFragment.getLink();
                                                                            // A non-empty link wins over an image: when both are
                                                                            // set, the link is shared and the image URL is never
                                                                            // read. Example: link and imageUrl both set gives a
                                                                            // link share; link empty with imageUrl set gives the
                                                                            // image path; both empty gives the fallback link
                                                                            // share.
                                                                            if (link != null && link.length() != 0) {
                                                                                // The fragment is dismissed before the Facebook
                                                                                // share dialog opens. The share dialog is still
                                                                                // built from this fragment, which also supplies its
                                                                                // title and link.
                                                                                shareFragment.dismiss();
                                                                                String title = shareFragment.getTitle();
                                                                                String shareLink = shareFragment.getLink();
                                                                                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                                                                                builder.setQuote(title);
                                                                                builder.setContentUrl(Uri.parse(shareLink));
                                                                                ShareLinkContent content = builder.build();
                                                                                // Mode.AUTOMATIC lets the Facebook SDK choose how to
                                                                                // present the share. The title is passed as the
                                                                                // quote and the parsed link as the content URL.
                                                                                new com.facebook.share.widget.ShareDialog(shareFragment).show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
                                                                                Uri parse = Uri.parse(shareFragment.getLink());
                                                                                if (String.valueOf(parse.getPath()).equals("//v1/h5/enjoy/novelcat_share_write.html")) {
                                                                                    parse.getQueryParameter("author_user_id");
                                                                                }
                                                                            } else {
                                                                                String imageUrl = shareFragment.getImageUrl();
                                                                                if (imageUrl != null && imageUrl.length() != 0) {
                                                                                    String shareImageUrl = shareFragment.getImageUrl();
                                                                                    // The loading dialog is shown before Glide starts.
                                                                                    // This branch neither dismisses the fragment nor
                                                                                    // opens a share dialog; the downloaded bitmap goes
                                                                                    // to a ShareImageListener built around this
                                                                                    // fragment.
                                                                                    shareFragment.getLoadingDialog().show();
                                                                                    com.bumptech.glide.Glide.with(shareFragment.requireContext()).asBitmap().load(shareImageUrl)
                                                                                    .into(new ShareImageListener(shareFragment));
                                                                                } else {
                                                                                    shareFragment.dismiss();
                                                                                    String title = shareFragment.getTitle();
                                                                                    String shareLink = shareFragment.getLink();
                                                                                    // Reached only when the link is null or empty. A
                                                                                    // null link is swapped for an empty string, so
                                                                                    // Uri.parse is never handed null.
                                                                                    String url = shareLink != null ? shareLink : "";
                                                                                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                                                                                    builder.setQuote(title);
                                                                                    builder.setContentUrl(Uri.parse(url));
                                                                                    ShareLinkContent content = builder.build();
                                                                                    new com.facebook.share.widget.ShareDialog(shareFragment).show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
                                                                                }
                                                                            }
                                                                            // Tracking runs once, after whichever of the three
                                                                            // share paths was taken.
                                                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                        }
                                                                    } else {
                                                                        AccountSettingFragment accountFragment = (AccountSettingFragment) f$0;
                                                                        AccountLinkSettingsBinding accountLinkSettingsBinding = accountFragment.getBinding();
                                                                        // A checked switch means Apple is linked, so the
                                                                        // click offers to unlink it; otherwise it does nothing.
                                                                        if (accountLinkSettingsBinding.appleSwitch.isChecked()) {
                                                                            accountFragment.showUnbindDialog("apple");
                                                                        }
                                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                    }
                                                                } else {
                                                                    SettingsFragment settingsFragment = (SettingsFragment) f$0;
                                                                    String PRIVACY_POLICY = Urls.PRIVACY_POLICY;
                                                                    // Opens the web screen destination with arguments
                                                                    // built around the privacy policy URL. navigate
                                                                    // throws IllegalArgumentException if the current
                                                                    // destination has no such action.
                                                                    NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_to_webScreen, new ExternalWebFragmentArgs("", PRIVACY_POLICY, true).toBundle(), null);
                                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                                }
                                                            } else {
                                                                // A confirm dialog's close: only DialogFragment API is used.
                                                                DialogFragment confirmDialog = (DialogFragment) f$0;
                                                                confirmDialog.dismiss();
                                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                            }
                                                        } else {
                                                            ProfileFragment profileFragment = (ProfileFragment) f$0;
                                                            androidx.viewbinding.ViewBinding viewBinding = profileFragment.getBinding();
                                                            // The profile binding is cast to
                                                            // AccountCenterBinding, so the screen must use that
                                                            // binding or the tap throws ClassCastException. The
                                                            // nickname is cleared in place through its Editable,
                                                            // and a null Editable is skipped.
                                                            Editable text = ((AccountCenterBinding) viewBinding).nickName.getText();
                                                            if (text != null) {
                                                                text.clear();
                                                            }
                                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                        }
                                                    } else {
                                                        PremiumListFragment premiumFragment = (PremiumListFragment) f$0;
                                                        DefaultStateHelper stateHelper = premiumFragment.getStateHelper();
                                                        stateHelper.showLoading();
                                                        // Same loading-then-reload order as the feedback
                                                        // screens, here through loadData with no arguments.
                                                        premiumFragment.getViewModel().loadData();
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                    }
                                                } else {
                                                    PaymentChannelItem channelItem = (PaymentChannelItem) f$0;
                                                    Function1 listener = channelItem.selectListener;
                                                    // selectListener is called without a null check and
                                                    // receives only the channel code of this item's
                                                    // payment channel. The item must be bound with a
                                                    // listener and a channel before it can be tapped.
                                                    listener.invoke(channelItem.getPaymentChannel().getChannelCode());
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                }
                                            } else {
                                                RatingDialogFragment ratingDialog = (RatingDialogFragment) f$0;
                                                // The feedback action is built before the login
                                                // check but runs only for a logged-in user. A guest
                                                // is sent to the login screen instead and does not
                                                // reach feedback from this tap.
                                                FeedbackNavAction feedbackNavAction = new FeedbackNavAction(ratingDialog);
                                                if (AppLocale.isLoggedIn()) {
                                                    feedbackNavAction.invoke();
                                                } else {
                                                    NavHostFragment.findNavController(ratingDialog).navigate(R.id.action_to_loginScreen, null, null);
                                                }
                                                // The rating dialog is dismissed on both paths,
                                                // after the navigation has been requested.
                                                ratingDialog.dismiss();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        } else {
                                            LoginFragment loginFragment = (LoginFragment) f$0;
                                            LoadingDialog loadingDialog = loginFragment.signInHelper;
                                            String signingText = loginFragment.getString(R.string.sign_in_signing);
                                            // The message comes from the sign_in_signing string
                                            // and is set before show, so the dialog is already
                                            // visible when Google sign-in starts. Closing it is
                                            // left to code outside this handler.
                                            loadingDialog.setMessage(signingText);
                                            LoadingDialog shownDialog = loginFragment.signInHelper;
                                            shownDialog.show();
                                            // This handler neither waits for nor reads the sign-in
                                            // result; it only starts the Google flow.
                                            loginFragment.getGoogleSignInManager().startLogin(AuthType.AUTH_TYPE_GOOGLE);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    } else {
                                        GarleFenListItem moreItem = (GarleFenListItem) f$0;
                                        // Unlike the grid item, this listener gets no view and no
                                        // recommendation, only the book and its sensor data. A
                                        // null listener leaves just the tracking.
                                        Function2 listener = moreItem.getListener();
                                        if (listener != null) {
                                            listener.invoke(moreItem.getBook(), moreItem.getSensorData());
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                } else {
                                    BookGridItem gridItem = (BookGridItem) f$0;
                                    Function4 listener = gridItem.getListener();
                                    if (listener != null) {
                                        // getRecommend() is read twice inside the call, once as
                                        // the object and once for its name. A set listener
                                        // therefore needs a non-null recommendation, or the tap
                                        // throws NullPointerException.
                                        listener.invoke(gridItem.getBook(), gridItem.getRecommend(), gridItem.getRecommend().getName(), gridItem.getSensorData());
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            } else {
                                // Any screen that opens the top-up page (the wallet's and the mine tab's
                                // entries do the same through their own actions); only Fragment API is used.
                                Fragment paymentFragment = (Fragment) f$0;
                                // Navigates with no arguments. The owner must sit inside a
                                // NavHostFragment, or findNavController throws
                                // IllegalStateException.
                                NavHostFragment.findNavController(paymentFragment).navigate(R.id.action_to_paymentScreen, null, null);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        } else {
                            PrimeSuccessDialogFragment successDialog = (PrimeSuccessDialogFragment) f$0;
                            // The dialog itself is not dismissed here. If no dismiss action is
                            // set, the tap is only tracked.
                            Function0<Unit> dismissAction = successDialog.getDismissAction();
                            if (dismissAction != null) {
                                dismissAction.invoke();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    } else {
                        ExchangeFragment exchangeFragment = (ExchangeFragment) f$0;
                        // navigateUp moves up within the navigation graph, unlike the player
                        // screen's close, which goes through the activity's back handling.
                        NavHostFragment.findNavController(exchangeFragment).navigateUp();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                } else {
                    // This branch is the only one that never calls trackViewOnClick. When i0 is
                    // null, the click does nothing at all.
                    // The target is ExoPlayer's own audio-track adapter, whose player, settings row and
                    // popup are private to the library; it is reached here as the player it drives.
                    // "Auto" clears the audio overrides and re-enables the audio renderer.
                    com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) f$0;
                    if (player != null && player.getTrackSelector() instanceof DefaultTrackSelector) {
                        // setParameters gets parameters built on top of the current ones, so
                        // settings other than the two audio changes stay as they were. Any other
                        // selector type, or a null player, leaves the click with no effect.
                        DefaultTrackSelector selector = (DefaultTrackSelector) player.getTrackSelector();
                        selector.setParameters(selector.buildUponParameters().clearSelectionOverrides(C.TRACK_TYPE_AUDIO)
                                .setRendererDisabled(C.TRACK_TYPE_AUDIO, false));
                    }
                }
            } else {
                VideoPaymentShareItem shareItem = (VideoPaymentShareItem) f$0;
                // The share item's listener is optional; with none set, the tap is only tracked.
                Function0<Unit> listener = shareItem.getListener();
                if (listener != null) {
                    listener.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        } else {
            PrivacyAgreementScreen agreementScreen = (PrivacyAgreementScreen) f$0;
            FragmentManager parentFragmentManager = agreementScreen.getParentFragmentManager();
            // The agreement screen is popped from its parent fragment manager first, and the main
            // screen is then reached through the Navigation action.
            parentFragmentManager.popBackStack();
            NavHostFragment.findNavController(agreementScreen).navigate(R.id.action_privacyAgreementScreen_to_mainScreen, null, null);
            int userId = AppLocale.getUserId();
            // Exactly one worker is scheduled per tap: a positive user id schedules the ADID
            // report, and zero or a negative id schedules the UUID login. Example: id 42 gives the
            // ADID report, and id 0 gives the UUID login.
            if (userId > 0) {
                AppUtils.scheduleReportADIDWorker();
            } else if (userId <= 0) {
                AppUtils.scheduleUuidLoginWorker();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Stores the id and owner as given, with no check that they match; a wrong pairing only shows
     * up on the first click.
     */
    public ClickHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
