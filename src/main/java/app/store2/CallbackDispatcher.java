/*
 * Routes callbacks from RxJava streams and list adapters to many different screens and view models
 * through one class. The constructor stores a target object and an integer type. accept, apply and
 * onLoadMoreRequested switch on that type, cast the target and the incoming value to the classes
 * that branch expects, and push the value into that target's subjects, views or navigation;
 * onItemChildClick ignores the type. A type paired with the wrong target fails with a
 * ClassCastException at the first cast, and a type no case names falls to that method's default
 * branch. Two payment branches are linked: apply's default branch copies an order's channel into
 * the result's remark, and accept's type 16 uses that remark to pick the payment client.
 */
package app.store2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.EventLogger;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import app.actiondialog.BaseBindingFragment;

import app.billing.SkuItem;

import app.binding.PremiumListBinding;

import app.chat.ChatItem;

import app.directpayment.DirectPaymentFragment;
import app.directpayment.PaymentViewModel;

import app.home.HomeFragment;
import app.home.HomeViewModel;

import app.mine.MineViewModel;

import app.notification.NotificationViewModel;

import app.payment2.BaseFragment;
import app.payment2.CompleteOrder;
import app.payment2.ProductSku;

import app.property.Property;

import app.purchase.BadgeViewModel;
import app.payment2.ResultDispatcher;
import viewmodel.RechargeDelegate;

import app.push.AnalyticsProvider;

import app.wallet.SubscribeRecordAction;

import accountsettings.BannerViewModel;


import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsania.app.R;

import app.payment2.ResultDispatcher;

import delegates.ObservableValue;

import loading.LoadingDialog;

import errors.ErrorMessageFormatter;

import externalweb.ReportErrorDialog;

import com.facebook.appevents.AppEventsLogger;

import feedback.FeedbackViewModel;


import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.feedback.detail.FeedBackDetailFragment;
import group.video.common.ui.feedback.preview.PreviewActivity;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.home.HomeController;
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import group.video.common.ui.login.LoginFragment;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.ui.payment.PaymentController;
import group.video.common.ui.payment.PaymentFragment;
import group.video.common.ui.payment.premium.PremiumListFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import group.video.common.ui.wallet.WalletFragment;
import group.video.common.widgets.DefaultStateHelper;
import group.video.common.widgets.RecommendBannerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import locator.AppLocale;

import loginnav.RedirectNavOptions;

import io.reactivex.internal.operators.single.SingleMap;

import app.model.ActOperationList;
import app.model.BindAccount;
import app.model.CostDetail;
import app.model.Message;
import app.model.PaymentResult;
import app.model.PurchaseProduct;
import app.model.ShareInfo;
import app.model.UpdateBookList;
import app.model.User;
import app.model.UserBadge;
import app.model.UserVIPInfoDetail;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import androidx.navigation.NavOptionsBuilderKt;


import io.reactivex.Single;

import app.account.UserRepositoryImpl;

import resource.Resource;
import resource.ResourceStatus;

import io.reactivex.subjects.BehaviorSubject;


import utils.ListUtils;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Shared callback object; {@code type} selects which target and handler a callback is routed to.
 */
public final class CallbackDispatcher implements Consumer<Object>, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, Function {
    /**
     * Selects the branch in accept, apply and onLoadMoreRequested; a value no case names goes to
     * that method's default branch, and onItemChildClick ignores it. The same number can expect
     * different targets in different methods: 14 in apply expects an IPaymentClient, while accept
     * has no case 14 and would treat it as a ReportErrorDialog.
     */
    public final int type;
    /**
     * The object each branch casts to its expected class; branches that pass it to
     * checkNotNullParameter throw on null, and type 20 in accept dereferences it directly.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched target and type fails only when a
     * callback runs.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called by the adapter when the list asks for another page; type 3 pages the feedback list,
     * and every other type pages the chapter subscription list.
     */
    @Override
    public void onLoadMoreRequested() {
        switch (type) {
            case 3: {
                UserFeedBackFragment feedBackFragment = (UserFeedBackFragment) target;
                Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
                // The next page starts at the number of rows already in the adapter, so with 20
                // rows loaded the view model is asked for feedback from offset 20.
                feedBackFragment.getViewModel().loadFeedBack(feedBackFragment.adapter.getData().size());
                break;
            }
            default: {
                // Any type other than 3 lands here, so the dispatcher must be built with a
                // ChapterSubscribeFragment target or this cast throws.
                ChapterSubscribeFragment chapterSubscribeFragment = (ChapterSubscribeFragment) target;
                Intrinsics.checkNotNullParameter(chapterSubscribeFragment, "this$0");
                // The adapter data is read and checked for null, which throws if the adapter has
                // no list, but fetchMore itself takes no argument.
                List<CostDetail> data = chapterSubscribeFragment.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                // Same offset rule as the feedback list: the view model starts the next page at
                // the rows it has loaded.
                chapterSubscribeFragment.getViewModel().fetchMore();
                break;
            }
        }
    }

    /**
     * Receives values from RxJava subscriptions; each branch casts value to its own class, so each
     * type must be subscribed to a stream whose elements match that cast.
     */
    @Override
    public void accept(Object value) {
        switch (type) {
            case 0: {
                ExchangeViewModel exchangeViewModel = (ExchangeViewModel) target;
                {
                    // Type 0 acts as an error consumer: the value is the stream's Throwable, and
                    // it becomes a Failure resource on the view model's load state.
                    Throwable throwable = (Throwable) value;
                    Intrinsics.checkNotNullParameter(exchangeViewModel, "this$0");
                    io.reactivex.subjects.BehaviorSubject<Resource<UserVIPInfoDetail>> stateSubject = exchangeViewModel.getLoadState();
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    // The throwable is passed through errorModel twice, once for the numeric code
                    // and once for the description, and both go into the same Failure.
                    int n = mappers.ModelMappers.errorModel(throwable).getCode();
                    String string = mappers.ModelMappers.errorModel(throwable).getDesc();
                    Intrinsics.checkNotNullParameter(string, "desc");
                    // A BehaviorSubject keeps this failure as its latest value and replays it to
                    // observers that subscribe afterwards.
                    stateSubject.onNext(new Resource<>(new ResourceStatus.Failure(n, string)));
                }
                break;
            }
            case 23: {
                WalletFragment walletFragment = (WalletFragment) target;
                {
                    Unit unit = (Unit) value;
                    Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                    // Each emission, whatever it carries, calls startWithLogin with a fresh
                    // SubscribeRecordAction bound to this fragment as the third argument.
                    walletFragment.startWithLogin(null, null, new SubscribeRecordAction(walletFragment));
                }
                break;
            }
            case 8: {
                BadgeViewModel viewModel = (BadgeViewModel) target;
                {
                    UserBadge userBadge = (UserBadge) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Badges are re-emitted unchanged on the view model's badgeSubject, so its
                    // observers receive each UserBadge the source produces.
                    viewModel.badgeSubject.onNext(userBadge);
                }
                break;
            }
            case 13: {
                PaymentFragment paymentFragment = (PaymentFragment) target;
                {
                    ActOperationList actOperationList = (ActOperationList) value;
                    Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                    PaymentController paymentController = paymentFragment.controller;
                    // controller is late-initialized: until it is set, the Kotlin helper throws
                    // UninitializedPropertyAccessException, so an operation list that arrives
                    // before then crashes instead of being dropped.
                    if (paymentController != null) {
                        Intrinsics.checkNotNullExpressionValue(actOperationList, "it");
                        paymentController.setActBanner(actOperationList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                }
                break;
            }
            case 2: {
                FeedbackViewModel viewModel = (FeedbackViewModel) target;
                {
                    Message message = (Message) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Messages are forwarded as they are to the view model's event subject, with
                    // no filtering or formatting here.
                    viewModel.getEvents().onNext(message);
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = (HomeViewModel) target;
                {
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The whole Resource, status included, goes to the groups subject, so its
                    // observers decide how to show each status.
                    viewModel.getGroupsSubject().onNext(resource);
                }
                break;
            }
            case 21: {
                BannerViewModel viewModel = (BannerViewModel) target;
                {
                    BindAccount bindAccount = (BindAccount) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Only the account list inside BindAccount is published on the account list
                    // state.
                    viewModel.getAccountListState().onNext(bindAccount.getAccounts());
                }
                break;
            }
            case 12: {
                MineViewModel viewModel = (MineViewModel) target;
                {
                    ShareInfo shareInfo = (ShareInfo) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The share info is wrapped in a new Resource before emission, so task event
                    // observers receive a Resource rather than the bare ShareInfo.
                    viewModel.getTaskEvent().onNext(new Resource<>(shareInfo));
                }
                break;
            }
            case 11: {
                NotificationViewModel viewModel = (NotificationViewModel) target;
                {
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Like type 5, the whole Resource is passed unchanged to the notifications
                    // subject.
                    viewModel.getAllNotifications().onNext(resource);
                }
                break;
            }
            case 17: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                {
                    Throwable throwable2 = (Throwable) value;
                    Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(throwable2, "it");
                    // Type 17 is an error consumer: the throwable becomes an error Resource on the
                    // products subject.
                    paymentViewModel.getProductsSubject().onNext(Resource.error(throwable2));
                }
                break;
            }
            case 15: {
                BaseFragment baseFragment = (BaseFragment) target;
                {
                    Pair pair = (Pair) value;
                    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                    // Only the second element of the pair is used, as an int; for a pair (x, 3)
                    // the position becomes 3 and x is ignored.
                    int intValue = ((Number) pair.getSecond()).intValue();
                    ObservableValue delegate = baseFragment.positionDelegate;
                    // The property metadata at index 1 of DELEGATED_PROPERTIES is what afterChange
                    // receives as the property being changed.
                    Property<Object> property = BaseFragment.DELEGATED_PROPERTIES[1];
                    Integer integer = intValue;
                    Objects.requireNonNull(delegate);
                    Intrinsics.checkNotNullParameter(property, "property");
                    // The old value is captured before the new one is stored, then afterChange
                    // runs with both, so moving from position 1 to 3 reports old 1 and new 3 with
                    // 3 already in place.
                    Object oldValue = delegate.value;
                    delegate.value = integer;
                    delegate.afterChange(property, oldValue, integer);
                }
                break;
            }
            case 10: {
                NotificationFragment fragment = (NotificationFragment) target;
                {
                    Message message2 = (Message) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A fragment that is not added has no context, and requireContext would throw,
                    // so the toast is skipped.
                    if (fragment.isAdded()) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // The message's code and description are turned into display text by
                        // ErrorMessageFormatter and shown as a toast.
                        String text = ErrorMessageFormatter.format(context, message2.getCode(), message2.getDesc());
                        ListUtils.showToast(fragment.requireContext(), text);
                    }
                }
                break;
            }
            case 16: {
                DirectPaymentFragment directPaymentFragment = (DirectPaymentFragment) target;
                {
                    Resource paymentStatusEvent = (Resource) value;
                    Intrinsics.checkNotNullParameter(directPaymentFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(paymentStatusEvent, "it");
                    // Type 16 follows payment status events; Loading does nothing, and a status
                    // that is neither Success nor Failure is ignored as well.
                    ResourceStatus status = paymentStatusEvent.status;
                    if (!Intrinsics.areEqual(status, ResourceStatus.Loading.INSTANCE)) {
                        if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
                            PaymentResult paymentResult = (PaymentResult) paymentStatusEvent.data;
                            // A Success with no PaymentResult, or with a remark that matches no
                            // entry in getPaymentClients, is dropped here with no toast, counter
                            // decrement or dismiss. apply's default branch sets the remark to the
                            // order's channel, which makes it the key.
                            if (paymentResult != null) {
                                IPaymentClient client = directPaymentFragment.getPaymentClients().get(paymentResult.getRemark());
                                if (client != null) {
                                    // A non-200 result still goes through the rest of the block:
                                    // the activity result, user refresh, broadcast and
                                    // consume all happen for every code. The code only
                                    // decides the toast here and the success report below.
                                    if (paymentResult.getCode() != 200) {
                                        utils.ListUtils.showToast(directPaymentFragment.requireContext(), paymentResult.getMessage());
                                    }
                                    // -1 is Activity.RESULT_OK, so the hosting activity reports OK
                                    // for any result code that reaches this point.
                                    directPaymentFragment.requireActivity().setResult(-1);
                                    String sku = paymentResult.getSkuId();
                                    // The refresh is fire-and-forget: ignoreElement drops the
                                    // value and onErrorComplete turns any error into completion,
                                    // so a failed refresh never reaches the empty subscribe as an
                                    // error.
                                    locator.AppLocale.bookApi().fetchLatest().ignoreElement().onErrorComplete().subscribe();
                                    // The purchase broadcast goes through the application
                                    // context's LocalBroadcastManager and carries the sku as the
                                    // extra "sku", so in-process receivers can tell which product
                                    // it concerns.
                                    LocalBroadcastManager.getInstance(directPaymentFragment.requireContext().getApplicationContext())
                                            .sendBroadcast(new Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS")
                                            .putExtra("sku", sku));
                                    // The purchase token is consumed through the client picked by
                                    // the remark, for every result code.
                                    client.consume(paymentResult.getPurchaseToken(), paymentResult.getSkuId());
                                    // Only code 200 counts as success: it finishes the payment
                                    // with true and, when a pending request for the same sku holds
                                    // a SkuItem, logs that item's micros price and currency as a
                                    // purchase.
                                    if (paymentResult.getCode() == 200) {
                                        directPaymentFragment.finishPayment(sku, true, null);
                                        SkuItem skuItem = directPaymentFragment.getPendingRequests().get(sku);
                                        if (skuItem != null) {
                                            EventLogger.logPurchase(skuItem.getMicrosPrice(), skuItem.getCurrency());
                                        }
                                    }
                                    // The counter spans all pending payments, and only the event
                                    // that brings it to zero sends PAY_RESULT, shows the message
                                    // and dismisses. With two pending, the first result moves it
                                    // from 2 to 1 and leaves the fragment open; the second moves
                                    // it to 0 and closes it. Non-200 results decrement it too.
                                    if (directPaymentFragment.getRequestCounter().decrementAndGet() == 0) {
                                        LocalBroadcastManager.getInstance(directPaymentFragment.requireContext())
                                                .sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                                        utils.ListUtils.showToast(directPaymentFragment.requireContext(), paymentResult.getMessage());
                                        directPaymentFragment.dismiss();
                                    }
                                }
                            }
                        } else if (status instanceof ResourceStatus.Failure) {
                            // Failure events show a toast and, when the view model holds a
                            // completed order, finish that order as failed; they leave the request
                            // counter alone and do not dismiss.
                            int code = ((ResourceStatus.Failure) paymentStatusEvent.status).code;
                            // Codes 9130 and 9131 show the fixed string
                            // R.string.google_dialog_text_error_pending; any other code is
                            // formatted from its code and message.
                            if (code != 9130 && code != 9131) {
                                Context context = directPaymentFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                ResourceStatus.Failure failure = (ResourceStatus.Failure) paymentStatusEvent.status;
                                String text = errors.ErrorMessageFormatter.format(context, failure.code, failure.message);
                                utils.ListUtils.showToast(directPaymentFragment.requireContext(), text);
                            } else {
                                utils.ListUtils.showToast(directPaymentFragment.requireContext(),
                                        directPaymentFragment.getString(R.string.google_dialog_text_error_pending));
                            }
                            // The failure code becomes the reason string, so code 9130 reaches
                            // finishPayment as "9130" with success false.
                            CompleteOrder order = directPaymentFragment.getViewModel().getCompleteOrder();
                            if (order != null) {
                                directPaymentFragment.finishPayment(order.getSku(), false,
                                        String.valueOf(((ResourceStatus.Failure) paymentStatusEvent.status).code));
                            }
                        }
                    }
                }
                break;
            }
            case 19: {
                PremiumListFragment premiumListFragment = (PremiumListFragment) target;
                {
                    Resource resource = (Resource) value;
                    // Type 19 drives the premium list's state helper, refresh spinner and
                    // load-more footer from a single Resource stream.
                    Intrinsics.checkNotNullParameter(premiumListFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ResourceStatus status = resource.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.Loading.INSTANCE)) {
                        DefaultStateHelper stateHelper = premiumListFragment.stateHelper;
                        // stateHelper is late-initialized; every branch that reads it throws
                        // UninitializedPropertyAccessException if a status arrives before it is
                        // set.
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showLoading();
                    } else if (Intrinsics.areEqual(status, ResourceStatus.Empty.INSTANCE)) {
                        // Empty shows the empty view only when the list has no rows; with rows
                        // already shown it keeps them visible. Either way the spinner stops and
                        // load-more is completed and then disabled, so no further page is
                        // requested.
                        if (premiumListFragment.getListAdapter().getData().isEmpty()) {
                            DefaultStateHelper stateHelper = premiumListFragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showEmpty();
                        } else {
                            DefaultStateHelper stateHelper = premiumListFragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.showContent();
                        }
                        PremiumListBinding binding = premiumListFragment.getBinding();
                        // checkNotNull throws on a null binding, so every branch that stops the
                        // spinner needs the fragment's binding to be set.
                        Intrinsics.checkNotNull(binding);
                        binding.premiumListRefresh.setRefreshing(false);
                        premiumListFragment.getListAdapter().loadMoreComplete();
                        premiumListFragment.getListAdapter().setEnableLoadMore(false);
                    } else if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
                        List items = (List) resource.data;
                        if (items != null) {
                            // isLoading tells a load-more page from any other load: during
                            // load-more the items are appended, otherwise they replace the list,
                            // so a non-load-more Success with 10 items leaves exactly those 10
                            // rows.
                            if (premiumListFragment.getListAdapter().isLoading()) {
                                premiumListFragment.getListAdapter().addData(items);
                            } else {
                                premiumListFragment.getListAdapter().setNewData(items);
                            }
                        }
                        PremiumListBinding binding = premiumListFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.premiumListRefresh.setRefreshing(false);
                        // Unlike Empty, Success leaves load-more enabled, so the adapter can still
                        // ask for the next page.
                        premiumListFragment.getListAdapter().loadMoreComplete();
                        DefaultStateHelper stateHelper = premiumListFragment.stateHelper;
                        if (stateHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                        stateHelper.showContent();
                    } else if (status instanceof ResourceStatus.Failure) {
                        Context context = premiumListFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                        String text = ErrorMessageFormatter.format(context, failure.code, failure.message);
                        // With an empty list the error text goes to the state helper's error view;
                        // with rows showing it becomes a toast and the rows stay visible.
                        if (premiumListFragment.getListAdapter().getData().size() == 0) {
                            DefaultStateHelper stateHelper = premiumListFragment.stateHelper;
                            if (stateHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper.setErrorDesc(text);
                            DefaultStateHelper stateHelper2 = premiumListFragment.stateHelper;
                            if (stateHelper2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                throw null;
                            }
                            stateHelper2.showError();
                        } else {
                            ListUtils.showToast(premiumListFragment.getContext(), text);
                        }
                        // loadMoreFail runs in both cases, so the adapter shows its load-more
                        // failure state whether or not rows exist.
                        premiumListFragment.getListAdapter().loadMoreFail();
                        PremiumListBinding binding = premiumListFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.premiumListRefresh.setRefreshing(false);
                    }
                }
                break;
            }
            case 7: {
                LoginFragment loginFragment = (LoginFragment) target;
                {
                    Resource loginStatusEvent = (Resource) value;
                    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(loginStatusEvent, "it");
                    // Type 7 follows the sign-in status: Loading shows the dialog, while Success
                    // and Failure both dismiss it first.
                    ResourceStatus mStatus = loginStatusEvent.status;
                    if (Intrinsics.areEqual(mStatus, ResourceStatus.Loading.INSTANCE)) {
                        // signInHelper holds the loading dialog and is late-initialized; each
                        // branch checks it separately and throws if it is unset.
                        LoadingDialog loadingDialog = loginFragment.signInHelper;
                        if (loadingDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        String signing = loginFragment.getString(R.string.sign_in_signing);
                        Intrinsics.checkNotNullExpressionValue(signing, "getString(R.string.sign_in_signing)");
                        loadingDialog.setMessage(signing);
                        LoadingDialog loadingDialog2 = loginFragment.signInHelper;
                        if (loadingDialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        loadingDialog2.show();
                    } else if (Intrinsics.areEqual(mStatus, ResourceStatus.Success.INSTANCE)) {
                        Dialog dialog = loginFragment.signInHelper;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        ListUtils.showToast(loginFragment.requireContext(), loginFragment.getString(R.string.sign_in_successful));
                        // The logger fields are late-initialized statics; a successful sign-in
                        // before they are set throws instead of skipping the analytics calls.
                        AppEventsLogger fbLogger = EventLogger.mFbLogger;
                        if (fbLogger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                            throw null;
                        }
                        fbLogger.logEvent("fb_mobile_complete_registration");
                        AnalyticsProvider mAnalytics = EventLogger.mAnalytics;
                        if (mAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                            throw null;
                        }
                        mAnalytics.login();
                        Objects.requireNonNull(loginFragment.getViewModel());
                        // A successful sign-in also needs the store to be set; a null store throws
                        // UninitializedPropertyAccessException here, before the broadcast and
                        // navigation.
                        if (AppLocale.getStore() == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        Pair loginResult = (Pair) loginStatusEvent.data;
                        if (loginResult != null) {
                            ((Boolean) loginResult.getFirst()).booleanValue();
                        }
                        final Context context = loginFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // USER_LOGIN is sent through LocalBroadcastManager, so only receivers in
                        // this process get it; the activity result is then set to RESULT_OK (-1).
                        Intent intent = new Intent("elritix.intent.action.USER_LOGIN");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        loginFragment.requireActivity().setResult(-1);
                        String redirect = loginFragment.redirectUri.getValue();
                        // A null or empty redirect pops the login screen off the back stack; a
                        // non-empty value is parsed as a Uri and navigated to with
                        // RedirectNavOptions.
                        if (redirect == null || redirect.length() == 0) {
                            NavHostFragment.findNavController(loginFragment).popBackStack();
                        } else {
                            // The redirect is read a second time and checked for null again before
                            // it is parsed.
                            String value2 = loginFragment.redirectUri.getValue();
                            if (value2 != null) {
                                NavController navController = NavHostFragment.findNavController(loginFragment);
                                Uri uri = Uri.parse(value2);
                                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                                navController.navigate(uri, NavOptionsBuilderKt.navOptions(RedirectNavOptions.INSTANCE));
                            }
                        }
                    } else if (mStatus instanceof ResourceStatus.Failure) {
                        // Failure dismisses the dialog and shows the formatted error; it neither
                        // sets the activity result nor navigates, so the login screen stays in
                        // place.
                        Dialog dialog = loginFragment.signInHelper;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        Context context = loginFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ResourceStatus.Failure failure = (ResourceStatus.Failure) loginStatusEvent.status;
                        String f2 = ErrorMessageFormatter.format(context, failure.code, failure.message);
                        ListUtils.showToast(loginFragment.requireContext(), f2);
                        int n = ((ResourceStatus.Failure) loginStatusEvent.status).code;
                        Pair pair = (Pair) loginStatusEvent.data;
                    }
                }
                break;
            }
            case 20: {
                AccountSettingFragment fragment = (AccountSettingFragment) target;
                // Type 20 stores the emitted user on the fragment with no null check on the target
                // or the value, so a null user replaces the stored one.
                User user = (User) value;
                fragment.mUser = user;
                break;
            }
            case 4: {
                HomeFragment homeFragment = (HomeFragment) target;
                {
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    LoadMoreRecyclerViewScrollListener listener = homeFragment.loadMoreListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    // isLoadMore is cleared first for every status, Loading included, so the
                    // scroll listener is free to ask for another page once any result arrives.
                    listener.setIsLoadMore(false);
                    ResourceStatus status = resource.status;
                    if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
                        // A Success adds the page under the R.string.you_may_also_like title; a
                        // Success with null data changes nothing beyond the flag above.
                        List books = (List) resource.data;
                        if (books != null) {
                            HomeController controller = homeFragment.homeController;
                            if (controller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("homeController");
                                throw null;
                            }
                            String title = homeFragment.getString(R.string.you_may_also_like);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.you_may_also_like)");
                            controller.addMoreBooks(new UpdateBookList(title, books));
                        }
                    } else if (Intrinsics.areEqual(status, ResourceStatus.Ended.INSTANCE)) {
                        LoadMoreRecyclerViewScrollListener listener2 = homeFragment.loadMoreListener;
                        if (listener2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                            throw null;
                        }
                        // Ended is the last page: the listener stops asking for more and the list
                        // shows its end footer.
                        listener2.setHasMoreData(false);
                        HomeController controller = homeFragment.homeController;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeController");
                            throw null;
                        }
                        controller.showLoadMoreEnded();
                    } else if (status instanceof ResourceStatus.Failure) {
                        // Failure shows the load-more failure footer and leaves hasMoreData as it
                        // was.
                        HomeController controller = homeFragment.homeController;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeController");
                            throw null;
                        }
                        controller.showLoadMoreFailed();
                    }
                }
                break;
            }
            default: {
                // Every type no case names ends here, so its target must be a ReportErrorDialog.
                ReportErrorDialog reportErrorDialog = (ReportErrorDialog) target;
                {
                    Resource resource = (Resource) value;
                    Intrinsics.checkNotNullParameter(reportErrorDialog, "this$0");
                    ResourceStatus status = resource.status;
                    // data is cast to Message before the status is checked, so every Resource on
                    // this stream must carry a Message or null.
                    Message message = (Message) resource.data;
                    // Success closes the dialog; any other status keeps it open and shows the
                    // message's description, or the common error hint when the description is null
                    // or empty.
                    if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
                        reportErrorDialog.dismiss();
                    } else if (message != null && message.getDesc() != null && message.getDesc().length() > 0) {
                        ListUtils.showToast(reportErrorDialog.requireContext(), message.getDesc());
                    } else {
                        ListUtils.showToast(reportErrorDialog.requireContext(),
                                reportErrorDialog.getString(R.string.error_hint_text_common));
                    }
                }
                break;
            }
        }
    }

    /**
     * Ignores type: the target is always a FeedBackDetailFragment, and a tap on one of up to four
     * image views in a row opens the image preview at that slot.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) target;
        {
            Intrinsics.checkNotNullParameter(feedBackDetailFragment, "this$0");
            // The row is read from the adapter's data at position; Header, Reply and UserReply
            // rows each have their own image list and their own four image view ids.
            ChatItem chatItem = (ChatItem) adapter.getData().get(position);
            if (chatItem instanceof ChatItem.Header) {
                // The header's feedback images are copied into a String array, the form the
                // preview launcher takes here.
                String[] detailImages = ((ChatItem.Header) chatItem).getFeedback().getFeedImages().toArray(new String[0]);
                Integer id = null;
                if (view != null) {
                    id = view.getId();
                }
                // Slot n maps to preview index n-1, so a tap on feedback_detail_image_3 starts the
                // preview at index 2; a null view or any other id starts nothing.
                if (id == null || id.intValue() != R.id.feedback_detail_image_1) {
                    if (id == null || id.intValue() != R.id.feedback_detail_image_2) {
                        if (id == null || id.intValue() != R.id.feedback_detail_image_3) {
                            if (id != null && id.intValue() == R.id.feedback_detail_image_4) {
                                PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), detailImages, 3);
                            }
                        } else {
                            PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), detailImages, 2);
                        }
                    } else {
                        PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), detailImages, 1);
                    }
                } else {
                    PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), detailImages, 0);
                }
            } else if (chatItem instanceof ChatItem.Reply) {
                // Reply rows follow the same slot-to-index rule with the reply's images, so
                // feedback_reply_image_1 opens index 0.
                String[] replyImages = ((ChatItem.Reply) chatItem).getReply().getReplyImages().toArray(new String[0]);
                Integer id2 = null;
                if (view != null) {
                    id2 = view.getId();
                }
                if (id2 == null || id2.intValue() != R.id.feedback_reply_image_1) {
                    if (id2 == null || id2.intValue() != R.id.feedback_reply_image_2) {
                        if (id2 == null || id2.intValue() != R.id.feedback_reply_image_3) {
                            if (id2 != null && id2.intValue() == R.id.feedback_reply_image_4) {
                                PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), replyImages, 3);
                            }
                        } else {
                            PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), replyImages, 2);
                        }
                    } else {
                        PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), replyImages, 1);
                    }
                } else {
                    PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), replyImages, 0);
                }
            } else if (chatItem instanceof ChatItem.UserReply) {
                // User replies take their images from the user reply's getFeedImages with the same
                // mapping; rows of any other kind are ignored.
                String[] userReplyImages = ((ChatItem.UserReply) chatItem).getUserReply().getFeedImages().toArray(new String[0]);
                Integer id3 = null;
                if (view != null) {
                    id3 = view.getId();
                }
                if (id3 == null || id3.intValue() != R.id.feedback_reply_user_image_1) {
                    if (id3 == null || id3.intValue() != R.id.feedback_reply_user_image_2) {
                        if (id3 == null || id3.intValue() != R.id.feedback_reply_user_image_3) {
                            if (id3 != null && id3.intValue() == R.id.feedback_reply_user_image_4) {
                                PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), userReplyImages, 3);
                            }
                        } else {
                            PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), userReplyImages, 2);
                        }
                    } else {
                        PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), userReplyImages, 1);
                    }
                } else {
                    PreviewActivity.LAUNCHER.start(feedBackDetailFragment.requireContext(), userReplyImages, 0);
                }
            }
        }
    }

    /**
     * Serves as an RxJava Function: types 9 and 14 build the next Single in a payment chain, and
     * every other type turns a PaymentResult into a Resource for its order.
     */
    @Override
    public Object apply(Object value) {
        switch (type) {
            case 9: {
                RechargeDelegate rechargeDelegate = (RechargeDelegate) target;
                {
                    CompleteOrder completeOrder = (CompleteOrder) value;
                    Intrinsics.checkNotNullParameter(rechargeDelegate, "this$0");
                    Intrinsics.checkNotNullParameter(completeOrder, "it");
                    SingleMap mapped;
                    // The match is case-sensitive because ignoreCase is false: a channel
                    // containing "huawei" goes to createSubscription, which also receives the
                    // channel, while any other channel goes to createOrder without it.
                    if (kotlin.text.StringsKt.contains(completeOrder.getChannel(), "huawei", false)) {
                        Single source = rechargeDelegate.getPaymentService().createSubscription(completeOrder.getPackageName(),
                                completeOrder.getSku(), completeOrder.getPurchaseToken(), completeOrder.getOrderId(), "", completeOrder.getChannel());
                        // Both branches map the service response through a ResultDispatcher built
                        // from the same order and 3; SingleMap applies it only when the returned
                        // Single is subscribed and its source succeeds.
                        ResultDispatcher resultDispatcher = new ResultDispatcher(completeOrder, 3);
                        Objects.requireNonNull(source);
                        mapped = new SingleMap<>(source, resultDispatcher);
                    } else {
                        Single source = rechargeDelegate.getPaymentService().createOrder(completeOrder.getPackageName(),
                                completeOrder.getSku(), completeOrder.getPurchaseToken(), completeOrder.getOrderId(), "");
                        ResultDispatcher productFunction = new ResultDispatcher(completeOrder, 3);
                        Objects.requireNonNull(source);
                        mapped = new SingleMap<>(source, productFunction);
                    }
                    // Either branch yields a SingleMap, so the caller gets the same result type
                    // whichever service method was chosen.
                    return mapped;
                }
            }
            case 14: {
                IPaymentClient paymentClient = (IPaymentClient) target;
                {
                    // The list is cast to List<PurchaseProduct> without checking its elements;
                    // because of erasure, a wrong element type fails only when ClientRequest reads
                    // it.
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
                    Intrinsics.checkNotNullParameter(list, "products");
                    // The store details are asked for the products' ids and paired with the server
                    // products, so later steps see both.
                    return new app.billing.ClientRequest(paymentClient, (List<PurchaseProduct>) list, 14).apply(true);
                }
            }
            default: {
                // Any type other than 9 and 14 lands here, with the order as target and a
                // PaymentResult as value.
                CompleteOrder completeOrder2 = (CompleteOrder) target;
                {
                    PaymentResult paymentResult = (PaymentResult) value;
                    Intrinsics.checkNotNullParameter(completeOrder2, "$order");
                    Intrinsics.checkNotNullParameter(paymentResult, "it");
                    // The order's channel is copied into the result's remark before wrapping;
                    // accept's type 16 later uses the remark to pick the payment client, so an
                    // order with channel C yields a result keyed to C.
                    paymentResult.setRemark(completeOrder2.getChannel());
                    return new Resource<>(paymentResult);
                }
            }
        }
    }
}
