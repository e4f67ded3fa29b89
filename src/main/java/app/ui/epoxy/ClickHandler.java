/*
 * Routes clicks from many views through one View.OnClickListener: the constructor stores a target
 * object and an integer clickType, and onClick switches on clickType, casts target to the class
 * that case expects and acts on it. Depending on the case, the click is handed to a callback held
 * by a model or adapter, reloads a screen, navigates, opens or closes a dialog, asks for
 * permissions or opens the system notification settings. Any clickType with no case of its own
 * falls through to confirming a TypeTwoActionDialog. Every branch except case 3 ends by passing
 * the view to SensorsDataAutoTrackHelper.trackViewOnClick, after its own action has run.
 */
package app.ui.epoxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsania.app.R;
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogItem;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.exchange.ExchangeFragment;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.home.epoxy_models.BookListLiteItem;
import group.video.common.ui.home.epoxy_models.TopicStreamerItem;
import group.video.common.ui.home.more.HomeMoreFragment;
import group.video.common.ui.login.LoginFragment;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.ui.message.NotificationItem;
import group.video.common.ui.payment.epoxy_models.PaymentSkuItem;
import group.video.common.ui.profile.ProfileFragment;
import group.video.common.ui.settings.SettingsFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.io.Serializable;

import app.account.FeedbackTaskRunnable;
import app.binding.AccountLinkSettingsBinding;
import app.binding.FeedBackBinding;
import app.dialog.BaseActionDialog;
import app.dialog.TypeTwoActionDialog;
import app.directpayment.RetainDialog;
import app.lazy.LazyHolders;
import app.listeners.VideoListAdapter;
import app.reactive.RunnableCompletable;
import app.signin.AuthType;
import app.utils.AppUtils;
import androidx.viewbinding.ViewBinding;
import chapter.ChapterListViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import loading.LoadingDialog;
import com.facebook.share.widget.MessageDialog;
import navigation.AppPrefs;
import androidx.fragment.app.DialogFragment;
import regex.StringUtils;
import io.reactivex.disposables.Disposable;
import ui.dialog.NormalDialog;
import ui.dialog.ShareDialog;
import utils.ListUtils;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FragmentWrapper;

/**
 * Instances never change after construction, so each view keeps its clickType and target for good;
 * a target whose class does not match its clickType fails with a ClassCastException only when the
 * view is clicked.
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick; 0 to 21 each have a case, and any other value, negative ones
    * included, takes the TypeTwoActionDialog path after the switch.
    */
   public final int clickType;
   /**
    * The object the selected branch acts on; its runtime class must be the one that branch casts
    * to.
    */
   public final Object target;

   /**
    * Each branch returns on its own, so only a clickType outside 0 to 21 reaches the code after
    * the switch.
    */
   @Override
   public final void onClick(View view) {
      int clickType = this.clickType;
      // Locals shared across cases: count holds the feedback length in case 7 and the array index
      // in case 17; trueValue is always true and is used to build the booleans in cases 2 and 5;
      // packageName and extraValue collect the settings extras in case 18.
      int count = 0;
      String packageName = null;
      boolean trueValue = true;
      Serializable extraValue = null;
      switch(clickType) {
         case 0:  // app.ui.epoxy.LibraryItemModel
         {
            LibraryItemModel model = (LibraryItemModel) this.target;
            // Each checkNotNullParameter call in this switch rejects a null target before any of
            // its fields are read.
            Intrinsics.checkNotNullParameter(model, "this$0");
            // With no onItemClick set, the click does nothing except the tracking call.
            Function1 onItemClick = model.onItemClick;
            if (onItemClick != null) {
               onItemClick.invoke(model.getLibrary());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 1:  // app.listeners.VideoListAdapter
         {
            VideoListAdapter adapter = (VideoListAdapter) this.target;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function0<Unit> onPlayerReady = adapter.getOnPlayerReady();
            if (onPlayerReady != null) {
               onPlayerReady.invoke();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 2:  // com.lorsania.app.fragments.video.index.epoxy_models.CatalogItem
         {
            CatalogItem item = (CatalogItem) this.target;
            int modelType = CatalogItem.MODEL_TYPE;
            Intrinsics.checkNotNullParameter(item, "this$0");
            Function2 listener = item.getListener();
            if (listener != null) {
               // The flag is true only when the VIP lock is shown and firstLockVip is false. For
               // example, showVipLock true with firstLockVip false passes true; showVipLock true
               // with firstLockVip true passes false, and showVipLock false always passes false.
               listener.invoke(item.getChapter(), !item.getShowVipLock() || item.getFirstLockVip() ? false : trueValue);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 3:  // com.google.android.exoplayer2.ui.StyledPlayerControlView
         {
            ((StyledPlayerControlView) this.target).hide();
            return;
         }

         case 4:  // ui.dialog.NormalDialog
         {
            NormalDialog dialog = (NormalDialog) this.target;
            NormalDialog.NormalDialogFactory factory = NormalDialog.factory;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // The cancel action runs first and the dialog closes after it.
            dialog.getOnCancelAction().invoke();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 5:  // ui.dialog.ShareDialog
         {
            ShareDialog dialog = (ShareDialog) this.target;
            int defaultValue = 0;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.setShouldCheckPause(true);
            String title = dialog.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "title");
            String link = dialog.getLink();
            Intrinsics.checkNotNullExpressionValue(link, "link");
            // Falls back to an empty string when the dialog has no arguments or no image_url
            // entry.
            String imageUrl = dialog.getArguments() != null ? dialog.getArguments().getString("image_url", "") : "";
            ShareMessengerURLActionButton.Builder buttonBuilder = new ShareMessengerURLActionButton.Builder();
            buttonBuilder.setTitle(dialog.getString(R.string.share));
            buttonBuilder.setUrl(Uri.parse(link));
            ShareMessengerURLActionButton button = buttonBuilder.build();
            ShareMessengerGenericTemplateElement.Builder elementBuilder = new ShareMessengerGenericTemplateElement.Builder();
            elementBuilder.setTitle(title);
            elementBuilder.setButton(button);
            // The ternary reduces to true only for a non-null, non-blank URL; an empty or
            // whitespace-only value leaves the element without an image.
            if (imageUrl != null && !StringUtils.isBlank(imageUrl) ? true : !trueValue) {
               elementBuilder.setImageUrl(Uri.parse(imageUrl));
            }
            ShareMessengerGenericTemplateContent.Builder contentBuilder = new ShareMessengerGenericTemplateContent.Builder();
            // The template carries a fixed page id and one element holding the title, the optional
            // image and a button that opens the share link.
            contentBuilder.setPageId("Share Page");
            contentBuilder.setGenericTemplateElement(elementBuilder.build());
            ShareMessengerGenericTemplateContent content = contentBuilder.build();
            int requestCode = CallbackManagerImpl.RequestCodeOffset.Message.toRequestCode();
            FragmentWrapper callback = new FragmentWrapper(dialog);
            // FragmentWrapper supplies the support fragment that MessageDialog is shown from; the
            // share_messenger event is logged right after show returns, without waiting for any
            // result.
            new MessageDialog(callback.getSupportFragment()).show(content);
            AppUtils.logEvent("share_messenger");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 6:  // group.video.common.ui.exchange.ExchangeFragment
         {
            ExchangeFragment fragment = (ExchangeFragment) this.target;
            int zeroCode = ExchangeFragment.ZERO_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DefaultStateHelper stateHelper = fragment.stateHelper;
            // A missing stateHelper throws UninitializedPropertyAccessException naming
            // _stateHelper, rather than failing later inside showLoading.
            if (stateHelper == null) {
               Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
               throw null;
            }
            // The loading state is shown first, then the view model reloads.
            stateHelper.showLoading();
            fragment.getViewModel().reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 7:  // group.video.common.ui.feedback.submit.SubmitFeedBackFragment
         {
            SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) this.target;
            int requestNone = SubmitFeedBackFragment.REQUEST_NONE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewBinding viewBinding = fragment.getBinding();
            // Throws if getBinding returns null, before the input field is read.
            Intrinsics.checkNotNull(viewBinding);
            CharSequence text = ((FeedBackBinding) viewBinding).editInput.getText();
            // A null text is counted as length 0.
            if (text != null) {
               count = text.length();
            }
            // Fewer than 10 characters sends nothing: 0 shows the empty-input message, and 1 to 9,
            // for example 4, shows the too-short message; 10 or more submits.
            if (count < 10) {
               if (count == 0) {
                  ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_empty));
               } else {
                  ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.feed_back_limit_characters));
               }
            } else {
               LoadingDialog loadingDialog = fragment.getLoadingDialog();
               if (loadingDialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                  throw null;
               }
               // The loading dialog is shown before the task starts; FeedbackTaskRunnable runs on
               // the LazyHolders.tertiaryLazy scheduler through subscribeOn, and its Disposable is
               // added to the fragment's disposables collection.
               loadingDialog.show();
               FeedbackTaskRunnable task = new FeedbackTaskRunnable(fragment, 1);
               Disposable disposable = new RunnableCompletable(task).subscribeOn(LazyHolders.tertiaryLazy).subscribe();
               fragment.getDisposables().add(disposable);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 8:  // group.video.common.ui.feedback.user.UserFeedBackFragment
         {
            UserFeedBackFragment fragment = (UserFeedBackFragment) this.target;
            int defaultInt = UserFeedBackFragment.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Navigates by action id alone, with both trailing arguments null.
            AppPrefs.from(fragment).navigate(R.id.action_userFeedBackFragment_to_submitFeedBackFragment, null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 9:  // group.video.common.ui.home.epoxy_models.BookListLiteItem
         {
            BookListLiteItem item = (BookListLiteItem) this.target;
            int defaultStyle = BookListLiteItem.DEFAULT_STYLE;
            Intrinsics.checkNotNullParameter(item, "this$0");
            Function4 listener = item.getListener();
            if (listener != null) {
               // getRecommend is called twice, once for the object itself and once for its name.
               listener.invoke(item.getBook(), item.getRecommend(), item.getRecommend().getName(), item.getSensorData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 10:  // group.video.common.ui.home.epoxy_models.TopicStreamerItem
         {
            TopicStreamerItem item = (TopicStreamerItem) this.target;
            int defaultViewType = TopicStreamerItem.DEFAULT_VIEW_TYPE;
            Intrinsics.checkNotNullParameter(item, "this$0");
            Function2 listener = item.getListener();
            if (listener != null) {
               listener.invoke(item.getPosId(), item.getRecommendBanner());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 11:  // group.video.common.ui.home.more.HomeMoreFragment
         {
            HomeMoreFragment fragment = (HomeMoreFragment) this.target;
            int code = HomeMoreFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Same navigateUp call as case 12.
            AppPrefs.from(fragment).navigateUp();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 12:  // group.video.common.ui.login.LoginFragment
         {
            LoginFragment fragment = (LoginFragment) this.target;
            int code = 0;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AppPrefs.from(fragment).navigateUp();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 13:  // group.video.common.ui.message.NotificationFragment
         {
            NotificationFragment fragment = (NotificationFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DefaultStateHelper stateHelper = fragment.primaryStateHelper;
            if (stateHelper == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
               throw null;
            }
            stateHelper.showLoading();
            fragment.getViewModel().reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 14:  // group.video.common.ui.message.NotificationItem
         {
            NotificationItem item = (NotificationItem) this.target;
            Intrinsics.checkNotNullParameter(item, "this$0");
            // Clicks do nothing while showShadowMask is false; otherwise the listener receives the
            // message id and the opposite of isSelected, so a selected item (true) is reported as
            // false and an unselected one as true.
            if (item.showShadowMask) {
               Function2 selectListener = item.selectListener;
               if (selectListener == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("selectedListener");
                  throw null;
               }
               // A missing selectListener throws UninitializedPropertyAccessException naming
               // selectedListener before it can be invoked.
               selectListener.invoke(item.message.getId(), !item.isSelected);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 15:  // app.directpayment.RetainDialog
         {
            RetainDialog dialog = (RetainDialog) this.target;
            int code = 0;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            RetainDialog.RetainCallback callback = dialog.callback;
            // With no callback nothing happens beyond tracking; this branch does not dismiss the
            // dialog itself.
            if (callback != null) {
               callback.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 16:  // group.video.common.ui.payment.epoxy_models.PaymentSkuItem
         {
            PaymentSkuItem item = (PaymentSkuItem) this.target;
            int defaultValue = 0;
            Intrinsics.checkNotNullParameter(item, "this$0");
            Function1 listener = item.getListener();
            if (listener != null) {
               listener.invoke(item.getProduct());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 17:  // group.video.common.ui.profile.ProfileFragment
         {
            ProfileFragment fragment = (ProfileFragment) this.target;
            int defaultCode = ProfileFragment.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Runtime permissions apply from API 23; on earlier versions the image picker opens
            // directly.
            if (Build.VERSION.SDK_INT >= 23) {
               if (fragment.hasAllPermissions()) {
                  fragment.pickImage();
               } else {
                  // Copies requiredPermissions into a new array of the same size in iteration
                  // order; with three permissions, indices 0, 1 and 2 are filled and count ends at
                  // 3. count is still 0 here because no other case has run.
                  fragment.permissionsToRequest = new String[fragment.requiredPermissions.size()];
                  for (Object item : fragment.requiredPermissions) {
                     int nextCount = count + 1;
                     // Guards against an index past Integer.MAX_VALUE, where count would wrap
                     // negative.
                     if (count < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                     }
                     String permission = (String) item;
                     String[] permissions = fragment.permissionsToRequest;
                     if (permissions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("array");
                        throw null;
                     }
                     permissions[count] = permission;
                     count = nextCount;
                  }
                  String[] permissions = fragment.permissionsToRequest;
                  if (permissions == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("array");
                     throw null;
                  }
                  // Request code 1 is the value the permission result will carry for this request.
                  fragment.requestPermissions(permissions, 1);
               }
            } else {
               fragment.pickImage();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 18:  // group.video.common.ui.settings.SettingsFragment
         {
            Fragment fragment = (SettingsFragment) this.target;
            int defaultArg = SettingsFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intent intent = new Intent();
            // From API 26 the package name goes in the standard app-package extra and
            // FLAG_ACTIVITY_NEW_TASK is set; packageName stays null when the fragment has no
            // context.
            if (Build.VERSION.SDK_INT >= 26) {
               intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               Context context = fragment.getContext();
               if (context != null) {
                  packageName = context.getPackageName();
                  extraValue = packageName;
               }
               intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
               // Before API 26 the same action is sent with app_package and app_uid extras
               // instead; the uid is boxed into extraValue, which stays null when there is no
               // context or no ApplicationInfo.
               intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               Context context = fragment.getContext();
               intent.putExtra("app_package", context != null ? context.getPackageName() : null);
               Context applicationContext = fragment.getContext();
               if (applicationContext != null) {
                  ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
                  if (applicationInfo != null) {
                     extraValue = applicationInfo.uid;
                  }
               }
               intent.putExtra("app_uid", extraValue);
            }
            // Both API paths end in the same startActivity call.
            fragment.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 19:  // group.video.common.ui.settings.account.AccountSettingFragment
         {
            AccountSettingFragment fragment = (AccountSettingFragment) this.target;
            int defaultArg = AccountSettingFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewBinding viewBinding = fragment.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            // A checked Google switch opens the unbind dialog for google; an unchecked one starts
            // linking, where the loading dialog gets the account_linking text and is shown before
            // Google sign-in starts.
            if (((AccountLinkSettingsBinding) viewBinding).googleSwitch.isChecked()) {
               fragment.showUnbindDialog("google");
            } else {
               // getSocialAuth is read twice, and each read is null-checked with the
               // mLoadingDialog message.
               LoadingDialog loadingDialog = fragment.getSocialAuth();
               if (loadingDialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                  throw null;
               }
               String linkingText = fragment.getString(R.string.account_linking);
               Intrinsics.checkNotNullExpressionValue(linkingText, "getString(R.string.account_linking)");
               loadingDialog.setMessage(linkingText);
               LoadingDialog dialog = fragment.getSocialAuth();
               if (dialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                  throw null;
               }
               dialog.show();
               fragment.getSocialLoginHelper().startLogin(AuthType.AUTH_TYPE_GOOGLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 20:  // a DialogFragment closed by its own button
         {
            androidx.fragment.app.DialogFragment dialog = (DialogFragment) this.target;
            int code = 0;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // Dismisses with the same dismiss() call that NormalDialog uses, but runs no
            // cancel action first.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

         case 21:  // group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
         {
            ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) this.target;
            int initialValue = 0;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Same loading-then-load order as cases 6 and 13, with a missing stateHelper reported
            // as mStateHelper.
            DefaultStateHelper stateHelper = fragment.stateHelper;
            if (stateHelper == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
               throw null;
            }
            stateHelper.showLoading();
            ChapterListViewModel viewModel = fragment.getViewModel();
            // Page state is reset before page 0 loads, so a retry reloads from the first page:
            viewModel.fetchList();
            // fetchList loads offset 0, which replaces the records loaded so far.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }

      }
      // Reached only for a clickType outside 0 to 21; the target must be a TypeTwoActionDialog,
      // and it is then handled through its BaseActionDialog type.
      BaseActionDialog dialog = (TypeTwoActionDialog) this.target;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      // onConfirmClick receives the clicked view itself.
      dialog.onConfirmClick(view);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Arguments come target first and clickType second, the reverse of the field order.
    */
   public ClickHandler(Object target, int clickType) {
      this.clickType = clickType;
      this.target = target;
   }

}
