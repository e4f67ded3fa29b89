/*
 * Routes many reactive callbacks and one toolbar listener through a single class. Each instance
 * pairs a target object with an integer kind. accept switches on kind, casts the target and the
 * incoming value to the types that branch expects, and then either pushes the value into a view
 * model's subject or updates a fragment's views. subscribe, apply and onMenuItemClick ignore kind,
 * and each casts the target to one fixed type. The casts run only when an event arrives, so a kind
 * paired with the wrong target type fails with a ClassCastException on the first event rather than
 * at construction.
 */
package app.home;

import errors.ErrorMessageFormatter;


import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.home.more.HomeMoreFragment;
import group.video.common.ui.login.LoginFragment;
import group.video.common.ui.message.NotificationController;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.ui.payment.PaymentController;
import group.video.common.ui.payment.PaymentFragment;
import group.video.common.ui.payment.dialog.PaymentDialogFragment;
import group.video.common.ui.payment.log.PaymentLogFragment;
import group.video.common.ui.settings.SettingsFragment;
import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import group.video.common.ui.wallet.WalletFragment;
import group.video.common.ui.web.ExternalWebFragment;
import group.video.common.widgets.DefaultStateHelper;

import app.mine.RatingViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.directpayment.DirectPaymentFragment;
import app.directpayment.PaymentViewModel;

import app.model.Book;
import app.model.MessageData;
import app.model.PaymentChannel;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.StoreRecommend;
import app.model.User;
import app.model.UserVipOwner;

import app.binding.HomeMoreBinding;
import app.binding.LoginBinding;
import app.binding.ProductListBinding;
import app.binding.RecordListBinding;
import app.binding.ReportDialogBinding;
import app.binding.PaymentPageBinding;
import app.binding.WalletBinding;
import app.binding.WebViewActivityBinding;

import profile.ProfileViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import resource.Resource;
import resource.ResourceStatus;

import io.reactivex.subjects.PublishSubject;

import app.garlefen.HomeMoreController;
import app.notification.NotificationViewModel;
import app.billing.SkuItem;
import app.payment2.CompleteOrder;
import loading.LoadingDialog;
import app.payment2.ResultDispatcher;
import app.payment2.StatusViewModel;
import app.settings.ClearCacheAction;
import app.settings.CommonTwoButtonDialog;
import app.settings.SettingsViewModel;
import app.account.ResultMapper3;
import app.account.UserPreferenceRepository;
import app.store2.CallbackDispatcher;
import app.subscribe.FeedViewModel;
import externalweb.BridgeActionHandler;
import externalweb.ExternalWebMenuFragment;
import externalweb.ReportErrorDialog;
import externalweb.WebMenuActionHandler;

import analytics.EventLogger;

import loading.LoadingDialog;
import books.BookSource;
import contact.FeedbackController;
import kotlin.Pair;
import kotlin.Unit;
import viewmodel.RechargeDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import locator.AppLocale;
import utils.ListUtils;
import ui.textevent.TextViewAfterTextChangeEvent;
import accountsettings.BannerViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Shared callback object; {@link #kind} selects which screen's handler runs in {@link #accept(Object)}.
 */
public final class ObserverDispatcher implements Consumer<Object>,
        Function<Object, Object>, Toolbar.OnMenuItemClickListener, ObservableOnSubscribe {
    /**
     * Selects the branch in accept. Values 0 to 11 and 13 to 20 each have their own case. Any
     * other value, 12 included, runs the default branch, which treats the target as a report
     * dialog and the value as a text-change event.
     */
    public final int kind;
    /**
     * The object the chosen handler casts and acts on. Its required type depends on kind for
     * accept and is fixed for subscribe, apply and onMenuItemClick.
     */
    public final Object target;

    /**
     * Emits the book source's repository list once, as a single onNext. The shown code never calls
     * onComplete or onError, so a subscriber that waits for completion is not finished by this
     * source.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BookSource bookSource = (BookSource) this.target;
        Intrinsics.checkNotNullParameter(bookSource, "this$0");
        List<Book> books = bookSource.repository.books;
        emitter.onNext(books);
    }

    /**
     * Central dispatch for every Consumer use of this class. Each case casts obj to the element
     * type of the stream it was subscribed to and returns right after handling it, so no case
     * falls through into another.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 forwards the book list unchanged into the home view model's item subject.
            case 0: {
                HomeViewModel viewModel = (HomeViewModel) this.target;
                List books = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getItemsSubject().onNext(books);
                return;
            }
            // Kind 1 renders one recommendation page on the home-more screen from a Resource whose
            // data is a StoreRecommend.
            case 1: {
                HomeMoreFragment homeMoreFragment = (HomeMoreFragment) this.target;
                Resource resource = (Resource) obj;
                int pageIndex = HomeMoreFragment.PAGE_INDEX;
                Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                // The status drives the screen state. Loading shows the loading view. Success sets
                // the title, stops pull-to-refresh and picks content or empty. Failure stops
                // refresh and shows the formatted error. Any other status changes nothing.
                ResourceStatus resourceStatus = resource.status;
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Loading.INSTANCE)) {
                    DefaultStateHelper stateHelper = homeMoreFragment.stateHelper;
                    // stateHelper is assigned by the fragment later. Reading it before then throws
                    // the uninitialized-property exception naming "mStateHelper" instead of a
                    // plain null pointer error; every later read repeats this check.
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.showLoading();
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                    ViewBinding binding = homeMoreFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    Toolbar toolbar = ((HomeMoreBinding) binding).toolbar;
                    StoreRecommend storeRecommend = (StoreRecommend) resource.data;
                    // Null data clears the toolbar title, because setTitle receives null.
                    toolbar.setTitle(storeRecommend != null ? storeRecommend.getName() : null);
                    ViewBinding binding2 = homeMoreFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    ((HomeMoreBinding) binding2).homeMoreRefresh.setRefreshing(false);
                    // hasBooks becomes true only when the data, its book collection and at least
                    // one element all exist. An empty or null collection therefore shows the empty
                    // state even though the request succeeded.
                    boolean hasBooks = false;
                    StoreRecommend storeRecommend2 = (StoreRecommend) resource.data;
                    if (storeRecommend2 != null) {
                        Collection books = storeRecommend2.getBooks();
                        if (books != null && !books.isEmpty()) {
                            hasBooks = true;
                        }
                    }
                    if (hasBooks) {
                        StoreRecommend storeRecommend3 = (StoreRecommend) resource.data;
                        if (storeRecommend3 != null) {
                            ViewBinding binding3 = homeMoreFragment.getBinding();
                            Intrinsics.checkNotNull(binding3);
                            ((HomeMoreBinding) binding3).homeMoreList.withModels(new HomeMoreController(storeRecommend3, homeMoreFragment));
                        }
                        DefaultStateHelper stateHelper = homeMoreFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                    } else {
                        DefaultStateHelper stateHelper = homeMoreFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showEmpty();
                    }
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    ViewBinding binding = homeMoreFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((HomeMoreBinding) binding).homeMoreRefresh.setRefreshing(false);
                    Context requireContext = homeMoreFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                    // The error text comes from the failure's code and message through the
                    // formatter. It is set as the description before showError so the error view
                    // opens with this text already in place.
                    String format = ErrorMessageFormatter.format(requireContext, failure.code, failure.message);
                    DefaultStateHelper stateHelper = homeMoreFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.setErrorDesc(format);
                    DefaultStateHelper errorStateHelper = homeMoreFragment.stateHelper;
                    if (errorStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    errorStateHelper.showError();
                }
                return;
            }
            // Kind 2 sets the login screen greeting from the stored user list.
            case 2: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                List<? extends User> users = (List) obj;
                int defaultValue = LoginFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(users, "it");
                // A non-empty list shows the sign-in title with an icon for the first user's last
                // login type. An empty list shows the greeting string and leaves the compound
                // drawable untouched.
                if (!users.isEmpty()) {
                    ViewBinding binding = loginFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).loginDesc.setText(R.string.sign_in_title);
                    Drawable drawable;
                    // Types 2, 3, 4 and 6 each pick their own history drawable. Any other value,
                    // such as 1 or 5, reuses the drawable chosen for type 3.
                    switch (users.get(0).getLastLoginType()) {
                        case 2:
                            drawable = ContextCompat.getDrawable(loginFragment.requireContext(), R.drawable.ic_login_history_line);
                            break;
                        case 3:
                            drawable = ContextCompat.getDrawable(loginFragment.requireContext(), R.drawable.ic_login_history_google);
                            break;
                        case 4:
                            drawable = ContextCompat.getDrawable(loginFragment.requireContext(), R.drawable.ic_login_history_facebook);
                            break;
                        case 6:
                            drawable = ContextCompat.getDrawable(loginFragment.requireContext(), R.drawable.ic_login_history_email);
                            break;
                        default:
                            drawable = ContextCompat.getDrawable(loginFragment.requireContext(), R.drawable.ic_login_history_google);
                            break;
                    }
                    if (drawable != null) {
                        // setCompoundDrawables draws a drawable only within the bounds already set
                        // on it, so the bounds are set here to the drawable's minimum size.
                        // Without this step the icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    }
                    // The last sign-in's icon goes beside the sign-in title.
                    ((LoginBinding) binding).loginDesc.setCompoundDrawables(drawable, null, null, null);
                } else {
                    ViewBinding binding = loginFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).loginDesc.setText(R.string.login_hi);
                }
                return;
            }
            // Kind 3 pushes the feedback resource into the controller's subject unchanged.
            case 3: {
                FeedbackController feedbackController = (FeedbackController) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedbackController, "this$0");
                feedbackController.subject.onNext(resource);
                return;
            }
            // Kind 4 finishes a recharge. It looks up the payment client registered under the
            // result's remark and consumes the purchase token for the sku. A remark with no
            // registered client is silently ignored.
            case 4: {
                RechargeDelegate rechargeDelegate = (RechargeDelegate) this.target;
                PaymentResult paymentResult = (PaymentResult) obj;
                Intrinsics.checkNotNullParameter(rechargeDelegate, "this$0");
                Intrinsics.checkNotNullExpressionValue(paymentResult, "it");
                IPaymentClient paymentClient = rechargeDelegate.getClients().get(paymentResult.getRemark());
                if (paymentClient != null) {
                    paymentClient.consume(paymentResult.getPurchaseToken(), paymentResult.getSkuId());
                }
                return;
            }
            // Kind 5 deletes the notifications at the given positions. The whole step is skipped
            // once the fragment is detached, so the controller and view model are not touched
            // after detachment.
            case 5: {
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                int[] positions = (int[]) obj;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                if (!notificationFragment.isDetached()) {
                    NotificationController notificationController = notificationFragment.notificationController;
                    if (notificationController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(positions, "it");
                    int deleteData = notificationController.deleteData(positions);
                    // Edit mode is left before any reload, so the reloaded list appears in normal
                    // mode.
                    if (notificationFragment.isEditMode()) {
                        notificationFragment.exitEditMode();
                    }
                    // A return value of 0 from deleteData triggers a reload from the view model.
                    // Any other count keeps the controller's current data.
                    if (deleteData == 0) {
                        notificationFragment.getViewModel().reload();
                    }
                }
                return;
            }
            // Kind 6 publishes unread notifications. A null or empty list becomes an Empty-status
            // Resource, and anything else is wrapped whole. Subscribers can therefore tell
            // "nothing new" from status alone, without inspecting the list.
            case 6: {
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.target;
                MessageData messageData = (MessageData) obj;
                Intrinsics.checkNotNullParameter(notificationViewModel, "this$0");
                Collection notifications = messageData.getList();
                if (notifications == null || notifications.isEmpty()) {
                    PublishSubject<Resource<MessageData>> unreadNotifications = notificationViewModel.getUnreadNotifications();
                    ResourceStatus.Empty empty = ResourceStatus.Empty.INSTANCE;
                    unreadNotifications.onNext(new Resource<MessageData>(empty));
                } else {
                    notificationViewModel.getUnreadNotifications().onNext(new Resource<MessageData>(messageData));
                }
                return;
            }
            // Kind 7 forwards the VIP owner into the rating view model's state subject.
            case 7: {
                RatingViewModel ratingViewModel = (RatingViewModel) this.target;
                UserVipOwner owner = (UserVipOwner) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                ratingViewModel.getStateSubject().onNext(owner);
                return;
            }
            // Kind 8 applies the resolved payment platform and channel on the product list screen.
            case 8: {
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // The dialog is shown only during Loading and dismissed for every other status,
                // failure included, so it never stays open after a result.
                if (Intrinsics.areEqual(resource.status, ResourceStatus.Loading.INSTANCE)) {
                    paymentFragment.getDialog().show();
                } else {
                    paymentFragment.getDialog().dismiss();
                }
                if (Intrinsics.areEqual(resource.status, ResourceStatus.Success.INSTANCE)) {
                    // The pair's first value is the platform name, stored in currPlatform. Its
                    // second value is the channel name, passed to the controller and matched
                    // against the items.
                    kotlin.Pair pair = (kotlin.Pair) resource.data;
                    if (pair != null) {
                        paymentFragment.currPlatform = (String) pair.getFirst();
                        PaymentController paymentController = paymentFragment.controller;
                        if (paymentController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                            throw null;
                        }
                        paymentController.updateCurrentChannel((String) pair.getSecond());
                        Iterator iterator = paymentFragment.getItems().iterator();
                        Object channel;
                        // Linear search for the first item whose channel name equals the pair's
                        // second value. For example, items A and B with second "B" select B. If no
                        // item matches, the loop ends with channel null, and setCurrentChannel
                        // receives null.
                        do {
                            if (!iterator.hasNext()) {
                                channel = null;
                                break;
                            }
                            channel = iterator.next();
                        } while (!Intrinsics.areEqual(((PaymentChannel) channel).getChannelName(), pair.getSecond()));
                        paymentFragment.setCurrentChannel((PaymentChannel) channel);
                        ViewBinding binding = paymentFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        // The first toolbar menu item is made visible only when currPlatform
                        // equals one of the two platform strings compared below. Any other
                        // platform hides it.
                        MenuItem item = ((ProductListBinding) binding).toolbar.getMenu().getItem(0);
                        String platform = paymentFragment.currPlatform;
                        if (platform == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                        boolean visible = false;
                        if (!Intrinsics.areEqual(platform, "googleplay")) {
                            String currentPlatform = paymentFragment.currPlatform;
                            if (currentPlatform == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                                throw null;
                            }
                            if (Intrinsics.areEqual(currentPlatform, "huawei")) {
                                visible = true;
                            }
                        } else {
                            visible = true;
                        }
                        item.setVisible(visible);
                        return;
                    }
                }
                return;
            }
            // Kind 9 removes repeated download progress values. A value is stored in lastProgress
            // and emitted only when it differs from the last one. Starting from 0, the inputs 40,
            // 40, 41 emit 40 and then 41.
            case 9: {
                StatusViewModel statusViewModel = (StatusViewModel) this.target;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(statusViewModel, "this$0");
                int loadingFlag = statusViewModel.lastProgress;
                if (num == null || num.intValue() != loadingFlag) {
                    Intrinsics.checkNotNullExpressionValue(num, "it");
                    int intValue = statusViewModel.lastProgress = num;
                    statusViewModel.getDownloadProgress().onNext(Integer.valueOf(intValue));
                }
                return;
            }
            // Kind 10 resubmits pending orders. For each order it increments the fragment's
            // request counter and then pushes a CompleteOrder onto the payment view model's
            // subject, so the counter rises by exactly the number of orders sent.
            case 10: {
                DirectPaymentFragment directPaymentFragment = (DirectPaymentFragment) this.target;
                List orders = (List) obj;
                Intrinsics.checkNotNullParameter(directPaymentFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(orders, "it");
                if (!orders.isEmpty()) {
                    for (PaymentOrder paymentOrder : (List<PaymentOrder>) orders) {
                        directPaymentFragment.getRequestCounter().getAndIncrement();
                        String orderChannel = paymentOrder.getChannel();
                        PaymentViewModel paymentViewModel = directPaymentFragment.getViewModel();
                        String packageName = directPaymentFragment.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                        String sku = paymentOrder.getSkuId();
                        String purchaseToken = paymentOrder.getRemark();
                        String orderId = paymentOrder.getId();
                        String channel = paymentOrder.getChannel();
                        // The order's remark fills the purchase-token slot, and its channel is
                        // passed last. apply later uses that channel to choose the repository
                        // call.
                        CompleteOrder completeOrder = new CompleteOrder(packageName, sku, purchaseToken, orderId, channel);
                        Objects.requireNonNull(paymentViewModel);
                        paymentViewModel.getCompleteOrderSubject().onNext(completeOrder);
                    }
                }
                return;
            }
            // Kind 11 handles a purchase result inside the payment dialog. Its counter tracks
            // outstanding purchases, so the dialog closes only after the last one resolves.
            case 11: {
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentDialogFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                // Loading sets the purchasing message before showing the loading dialog, so the
                // dialog never appears with stale text.
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Loading.INSTANCE)) {
                    loading.LoadingDialog loadingDialog = paymentDialogFragment.getLoadingDialog();
                    String string = paymentDialogFragment.getString(R.string.dialog_text_purchasing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_text_purchasing)");
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.setMessage(string);
                    paymentDialogFragment.getLoadingDialog().show();
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                    PaymentResult paymentResult = (PaymentResult) resource.data;
                    // Success acts only when the data is non-null and a client is registered under
                    // its remark. Otherwise nothing happens here, and the counter is not
                    // decremented.
                    if (paymentResult != null) {
                        IPaymentClient paymentClient = paymentDialogFragment.getPaymentClients().get(paymentResult.getRemark());
                        if (paymentClient != null) {
                            // A code other than 200 only adds a toast. Setting the activity
                            // result, resetting the reward time, broadcasting and consuming still
                            // run for any code.
                            if (paymentResult.getCode() != 200) {
                                ListUtils.showToast(paymentDialogFragment.requireContext(), paymentResult.getMessage());
                            }
                            // -1 is Activity.RESULT_OK, so the calling activity sees a successful
                            // result.
                            paymentDialogFragment.requireActivity().setResult(-1);
                            String skuId = paymentResult.getSkuId();
                            UserPreferenceRepository userPreferenceRepository = AppLocale.preferenceRepository();
                            userPreferenceRepository.resetVipRewardsTime();
                            // The success broadcast goes through the application context and
                            // carries the sku as an extra. It is sent before the purchase is
                            // consumed.
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(paymentDialogFragment.requireContext().getApplicationContext())
                                    .sendBroadcast(new Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS")
                                    .putExtra("sku", skuId));
                            paymentClient.consume(paymentResult.getPurchaseToken(), skuId);
                            // Only code 200 reports success and logs the purchase for analytics.
                            // Logging also needs a pending SkuItem for this sku, which supplies
                            // the price in micros and the currency.
                            if (paymentResult.getCode() == 200) {
                                paymentDialogFragment.reportPurchaseResult(skuId, true, null);
                                SkuItem skuItem = paymentDialogFragment.getPendingEntries().get(skuId);
                                if (skuItem != null) {
                                    EventLogger.logPurchase(skuItem.getMicrosPrice(), skuItem.getCurrency());
                                }
                            }
                            // Only the purchase that brings the counter to zero closes everything.
                            // With a counter of 2, the first success drops it to 1 and the dialog
                            // stays open. The second success drops it to 0, which hides loading,
                            // broadcasts the pay result, shows a toast and dismisses the dialog.
                            if (paymentDialogFragment.getCounter().decrementAndGet() == 0) {
                                paymentDialogFragment.getLoadingDialog().dismiss();
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(paymentDialogFragment.requireContext()).sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                                ListUtils.showToast(paymentDialogFragment.requireContext(), paymentResult.getMessage());
                                paymentDialogFragment.dismiss();
                            }
                        }
                    }
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    int code = ((ResourceStatus.Failure) resource.status).code;
                    // The two listed failure codes show the fixed pending-purchase string. Every
                    // other code shows the formatter's text built from the code and message.
                    if (code != 9130 && code != 9131) {
                        Context requireContext = paymentDialogFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                        String format = ErrorMessageFormatter.format(requireContext, failure.code, failure.message);
                        ListUtils.showToast(paymentDialogFragment.requireContext(), format);
                    } else {
                        ListUtils.showToast(paymentDialogFragment.requireContext(),
                                paymentDialogFragment.getString(R.string.google_dialog_text_error_pending));
                    }
                    // A failure also counts down, so a mix of successes and failures still hides
                    // the loading dialog at zero. This branch does not dismiss the payment dialog
                    // itself.
                    if (paymentDialogFragment.getCounter().decrementAndGet() == 0) {
                        paymentDialogFragment.getLoadingDialog().dismiss();
                    }
                    // The failure is reported against the sku of the view model's last complete
                    // order, with the failure code as a string. Nothing is reported when no order
                    // has been recorded.
                    CompleteOrder completeOrder = paymentDialogFragment.getPurchaseViewModel().getCompleteOrder();
                    if (completeOrder != null) {
                        paymentDialogFragment.reportPurchaseResult(completeOrder.getSku(), false, String.valueOf(((ResourceStatus.Failure) resource.status).code));
                    }
                }
                return;
            }
            // Kind 13 pages the payment log into the adapter, using pull-to-refresh state to
            // decide between replacing and appending rows.
            case 13: {
                PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.target;
                Resource resource = (Resource) obj;
                int defaultValue = PaymentLogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                Unit unit = null;
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Loading.INSTANCE)) {
                    ViewBinding binding = paymentLogFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    // During Loading the state view shows loading only while pull-to-refresh is
                    // active. Other loads leave the state view as it is.
                    if (((PaymentPageBinding) binding).paymentRefresh.isRefreshing()) {
                        DefaultStateHelper stateHelper = paymentLogFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showLoading();
                    }
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                    List records = (List) resource.data;
                    // unit stays null only when the data itself is null. The check further down
                    // uses this to end load-more in that case.
                    if (records != null) {
                        paymentLogFragment.getAdapter().loadMoreComplete();
                        // An empty page shows the empty state when the adapter holds no rows. When
                        // rows already exist, it keeps the content and marks load-more as ended.
                        if (records.isEmpty()) {
                            if (paymentLogFragment.getAdapter().getData().size() == 0) {
                                DefaultStateHelper stateHelper = paymentLogFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showEmpty();
                            } else {
                                DefaultStateHelper stateHelper = paymentLogFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showContent();
                                paymentLogFragment.getAdapter().loadMoreEnd();
                            }
                        } else {
                            DefaultStateHelper stateHelper = paymentLogFragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                            ViewBinding binding = paymentLogFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            // During a refresh the page replaces the adapter data, and otherwise
                            // it is appended. This check must run before setRefreshing(false)
                            // below, or a refreshed first page would be appended to the old rows.
                            if (((PaymentPageBinding) binding).paymentRefresh.isRefreshing()) {
                                paymentLogFragment.getAdapter().setNewData(records);
                            } else {
                                paymentLogFragment.getAdapter().addData(records);
                            }
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        paymentLogFragment.getAdapter().loadMoreEnd();
                    }
                    // The refresh indicator is cleared after every successful result, whether or
                    // not rows arrived.
                    ViewBinding binding = paymentLogFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((PaymentPageBinding) binding).paymentRefresh.setRefreshing(false);
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    Context requireContext = paymentLogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                    String format = ErrorMessageFormatter.format(requireContext, failure.code, failure.message);
                    DefaultStateHelper stateHelper = paymentLogFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.setErrorDesc(format);
                    DefaultStateHelper errorStateHelper = paymentLogFragment.stateHelper;
                    if (errorStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    errorStateHelper.showError();
                }
                return;
            }
            // Kind 14 forwards the VIP owner into the profile view model's subject.
            case 14: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                UserVipOwner ownerVip = (UserVipOwner) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                profileViewModel.vipSubject.onNext(ownerVip);
                return;
            }
            // Kind 15 forwards the settings result into the view model's result-state subject.
            case 15: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                settingsViewModel.getResultState().onNext(resource);
                return;
            }
            // Kind 16 answers a clear-cache click, which carries Unit. It shows a two-button
            // confirm dialog on the child fragment manager under the tag "ClearCache", and only
            // the right button runs ClearCacheAction.
            case 16: {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Unit unit = (Unit) obj;
                int defaultArg = SettingsFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                CommonTwoButtonDialog.Factory companion = CommonTwoButtonDialog.Factory;
                CommonTwoButtonDialog newInstance = CommonTwoButtonDialog.Factory.newInstance(null,
                        settingsFragment.getResources().getString(R.string.setting_clear_dia_content), null,
                        settingsFragment.getResources().getString(R.string.setting_clear_dia_positive), 53);
                newInstance.setOnRightClick(new ClearCacheAction(settingsFragment));
                newInstance.show(settingsFragment.getChildFragmentManager(), "ClearCache");
                return;
            }
            // Kind 17 forwards the user into the banner view model's user-state subject.
            case 17: {
                BannerViewModel bannerViewModel = (BannerViewModel) this.target;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(bannerViewModel, "this$0");
                bannerViewModel.getUserState().onNext(user);
                return;
            }
            // Kind 18 follows the same paging rules as kind 13 for chapter subscriptions, using
            // the record-list refresh view.
            case 18: {
                ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) this.target;
                Resource resource = (Resource) obj;
                int initialValue = ChapterSubscribeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                Unit unit = null;
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Loading.INSTANCE)) {
                    ViewBinding binding = chapterSubscribeFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    if (((RecordListBinding) binding).recordRefresh.isRefreshing()) {
                        DefaultStateHelper stateHelper = chapterSubscribeFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showLoading();
                    }
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                    List subscriptions = (List) resource.data;
                    if (subscriptions != null) {
                        chapterSubscribeFragment.getAdapter().loadMoreComplete();
                        // Empty page: with no existing rows the empty state shows. With existing
                        // rows, content stays and load-more is marked ended.
                        if (subscriptions.isEmpty()) {
                            if (chapterSubscribeFragment.getAdapter().getData().size() == 0) {
                                DefaultStateHelper stateHelper = chapterSubscribeFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showEmpty();
                            } else {
                                DefaultStateHelper stateHelper = chapterSubscribeFragment.stateHelper;
                                if (stateHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                    throw null;
                                }
                                stateHelper.showContent();
                                chapterSubscribeFragment.getAdapter().loadMoreEnd();
                            }
                        } else {
                            DefaultStateHelper stateHelper = chapterSubscribeFragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                            ViewBinding binding = chapterSubscribeFragment.getBinding();
                            Intrinsics.checkNotNull(binding);
                            // As in kind 13, this refresh check must come before the indicator is
                            // cleared below, or a refreshed first page would be appended instead
                            // of replacing the data.
                            if (((RecordListBinding) binding).recordRefresh.isRefreshing()) {
                                chapterSubscribeFragment.getAdapter().setNewData(subscriptions);
                            } else {
                                chapterSubscribeFragment.getAdapter().addData(subscriptions);
                            }
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        chapterSubscribeFragment.getAdapter().loadMoreEnd();
                    }
                    ViewBinding binding = chapterSubscribeFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((RecordListBinding) binding).recordRefresh.setRefreshing(false);
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    Context requireContext = chapterSubscribeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                    String format = ErrorMessageFormatter.format(requireContext, failure.code, failure.message);
                    DefaultStateHelper stateHelper = chapterSubscribeFragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    stateHelper.setErrorDesc(format);
                    DefaultStateHelper errorStateHelper = chapterSubscribeFragment.stateHelper;
                    if (errorStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    errorStateHelper.showError();
                }
                return;
            }
            // Kind 19 forwards the feed resource into the view model's result subject.
            case 19: {
                FeedViewModel feedViewModel = (FeedViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedViewModel, "this$0");
                feedViewModel.resultSubject.onNext(resource);
                return;
            }
            // Kind 20 updates the wallet's coin text from the emitted user.
            case 20: {
                WalletFragment walletFragment = (WalletFragment) this.target;
                User user = (User) obj;
                Objects.requireNonNull(walletFragment.getViewModel());
                // The coin text is updated only while someone is signed in. It shows
                // premium plus coin, so 30 premium and 120 coins display "150".
                if (AppLocale.userId() > 0) {
                    int coins = user.getPremium() + user.getCoin();
                    ViewBinding binding = walletFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((WalletBinding) binding).tvCoinValue.setText(String.valueOf(coins));
                }
                return;
            }
            // Every kind not matched above ends here. It updates the report dialog's character
            // counter after each text change.
            default: {
                ReportErrorDialog reportErrorDialog = (ReportErrorDialog) this.target;
                TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
                ReportErrorDialog.Companion companion = ReportErrorDialog.Companion;
                Intrinsics.checkNotNullParameter(reportErrorDialog, "this$0");
                CharSequence editable = event.getEditable();
                // A null editable counts as zero characters, so the counter still shows "0/500".
                int length;
                if (editable != null) {
                    length = editable.length();
                } else {
                    length = 0;
                }
                // The counter text is the length followed by "/500". For example, 12 typed
                // characters give "12/500".
                String format = String.format("%s/500", length);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                if (length > 0) {
                    // The span covers everything except the last four characters. For "12/500"
                    // that is indices 0 to 2, so only "12" is colored, and a length of 0 leaves
                    // the text uncolored.
                    int color = ContextCompat.getColor(reportErrorDialog.requireContext(), R.color.colorAccent);
                    // highlight the typed count, leaving the "/500" suffix uncolored
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, format.length() - 4, 18);
                }
                ViewBinding binding = reportErrorDialog.getBinding();
                Intrinsics.checkNotNull(binding);
                ((ReportDialogBinding) binding).reportErrorEditCount.setText(spannableStringBuilder);
                return;
            }
        }
    }

    /**
     * Maps a CompleteOrder to a Single of the order's result. It first records the order on the
     * view model, and kind 11 reads it back to report failures. Both paths turn errors into a
     * value with onErrorReturn, so a failed request yields a result instead of terminating the
     * stream.
     */
    @Override
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
        CompleteOrder order = (CompleteOrder) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(order, "order");
        Objects.requireNonNull(System.out);
        paymentViewModel.setCompleteOrder(order);
        Single resultPair;
        // The channel is compared case-insensitively with one platform string. That channel goes
        // through createSubscription, which also receives the channel name. Every other channel
        // goes through createOrder without it. Each path has its own result mapper and error
        // fallback.
        if ("huawei".equalsIgnoreCase(order.getChannel())) {
            Single createChannelOrder = paymentViewModel.getRepository().createSubscription(order.getPackageName(), order.getSku(),
                    order.getPurchaseToken(), order.getOrderId(), paymentViewModel.getOrderExtra(), order.getChannel())
                    .map(new ResultDispatcher(order, 3));
            ResultMapper3 resultMapper = ResultMapper3.INSTANCE_15;
            resultPair = createChannelOrder.onErrorReturn(resultMapper);
        } else {
            Single createOrder = paymentViewModel.getRepository().createOrder(order.getPackageName(), order.getSku(),
                    order.getPurchaseToken(), order.getOrderId(), paymentViewModel.getOrderExtra())
                    .map(new CallbackDispatcher(order, 18));
            ResultMapper3 resultMapper3 = ResultMapper3.INSTANCE_20;
            resultPair = createOrder.onErrorReturn(resultMapper3);
        }
        return resultPair;
    }

    /**
     * Handles the external web toolbar. It always returns true, consuming the click, and passes
     * every clicked item to the analytics tracking helper, whichever id it has.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ExternalWebFragment externalWebFragment = (ExternalWebFragment) this.target;
        int noRequest = ExternalWebFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(externalWebFragment, "this$0");
        if (menuItem.getItemId() == R.id.web_action_refresh) {
            // Before reloading, the progress bar is reset to 0 and made visible, so the reload's
            // progress starts from empty rather than from the previous page's value.
            ViewBinding binding = externalWebFragment.getBinding();
            Intrinsics.checkNotNull(binding);
            ((WebViewActivityBinding) binding).webProgress.setProgress(0);
            ViewBinding binding2 = externalWebFragment.getBinding();
            Intrinsics.checkNotNull(binding2);
            ((WebViewActivityBinding) binding2).webProgress.setVisibility(View.VISIBLE);
            ViewBinding binding3 = externalWebFragment.getBinding();
            Intrinsics.checkNotNull(binding3);
            ((WebViewActivityBinding) binding3).webView.reload();
        } else if (menuItem.getItemId() == R.id.web_action_more) {
            // A new menu sheet is created on each click. Its bundle callback receives both the web
            // fragment and the sheet, while its action callback receives only the web fragment.
            ExternalWebMenuFragment externalWebMenuFragment = new ExternalWebMenuFragment();
            externalWebMenuFragment.setOnBundleCallback(new BridgeActionHandler(externalWebFragment, externalWebMenuFragment));
            externalWebMenuFragment.setOnActionCallback(new WebMenuActionHandler(externalWebFragment));
            FragmentManager childFragmentManager = externalWebFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            externalWebMenuFragment.show(childFragmentManager, (String) null);
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    /**
     * Takes the target first and the kind second. The kind must match the target's type for the
     * handler that will run.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
