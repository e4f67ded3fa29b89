/*
 * Bundles many small callbacks into one class: each instance pairs a target object with an integer
 * kind and is handed to an RxJava operator, a banner view, a toolbar, a Play Services task, a
 * Firebase deferred provider or an ExoPlayer listener loop, which calls the interface method that
 * fits. apply and accept switch on kind and cast both target and their argument to the types that
 * branch expects. Every other method ignores kind and casts target to one fixed type. Branches
 * forward values into view model subjects, show toasts or dialogs, log analytics, or write shared
 * state such as MMKV keys, the page map held by ConfigHolder and RequestDeduplicator entries.
 */
package app.click;

import errors.ErrorMessageFormatter;

import regex.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import mappers.ModelMappers;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;

import app.payment.ShareViewModel;

import kotlin.NoWhenBranchMatchedException;
import com.lorsania.app.MainActivity;
import app.content2.CallbackDispatcher;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.history.HistoryEvent;
import com.lorsania.app.fragments.history.HistoryViewModel;
import com.lorsania.app.fragments.history.HistoryViewState;
import com.lorsania.app.fragments.library.LibraryEvent;
import com.lorsania.app.fragments.library.LibraryScreen;
import com.lorsania.app.fragments.rewards.RewardEffect;
import com.lorsania.app.fragments.rewards.RewardScreen;
import com.lorsania.app.fragments.video.index.CatalogController;
import com.google.android.exoplayer2.metadata.Metadata;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.elritix.data.network.model.ChapterDetailNewModel;

import io.reactivex.ObservableEmitter;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import io.reactivex.Single;
import io.reactivex.rxjava3.core.Observable;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.exchange.ExchangeFragment;
import group.video.common.ui.feedback.detail.FeedBackDetailFragment;
import group.video.common.ui.login.LoginFragment;
import group.video.common.ui.payment.PaymentFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.payment2.StatusViewModel;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.Completable;

import com.facebook.appevents.AppEventsLogger;



import app.model.UserVipOwner;
import app.model.PurchaseProduct;
import app.model.ReadLogItem;
import app.model.VipDailyRewards;
import app.model.Banner;
import app.model.ShareInfo;
import app.model.ChapterPurchase;
import app.model.PaymentChannelsPayList;
import app.model.PaymentOrder;
import app.model.AppVersionNew;
import app.model.User;

import org.json.JSONObject;

import app.actiondialog.ConfigHolder;
import app.actiondialog.ActionDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import utils.ListUtils;

import elritix.io.component.widget.BannerView;

import app.account.HistoryRepository;
import app.account.UserSessionManager;
import app.account.PurchaseRepository;

import java.time.Clock;

import app.listeners.VideoPlayerViewModel;

import analytics.EventLogger;
import analytics.SensorsAnalytics;
import app.rewards.ui.BannerListModel;
import kotlin.collections.builders.ListBuilder;
import app.catalog.CatalogFragment;
import app.catalog.CatalogViewModel;
import app.checkin.CheckInSuccessDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.account.HistoryRepository;
import java.util.concurrent.atomic.AtomicReference;

import app.store2.ExchangeViewModel;
import com.google.android.exoplayer2.metadata.Metadata;
import viewmodel.HomeViewModel;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import kotlin.Unit;
import locator.AppLocale;
import app.mine.MineViewModel;
import app.navigation.RequestDeduplicator;
import androidx.navigation.fragment.NavHostFragment;
import app.bookshelf2.AppStorage;
import resource.Resource;
import resource.ResourceStatus;
import app.router.UriRouter;
import io.reactivex.Single;
import io.reactivex.Completable;
import app.actionconfig.Content;
import prefs.PreferenceStore;
import io.reactivex.subjects.BehaviorSubject;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.push.AnalyticsProvider;
import app.actionconfig.PageConfig;
import app.actionconfig.Content;
import ui.dialog.UpdateVersionDialog;
import app.utils.AppUtils;
import loading.LoadingDialog;

// One shared callback object; kind selects which handler a given instance runs.
public final class EventHandler implements Consumer<Object>, Predicate<Object>, BannerView.OnItemClickListener2, Function<Object, Object>, Deferred.DeferredHandler<Object>, Continuation<Object, Object>, Toolbar.OnMenuItemClickListener {
    /**
     * Stores the pair without checking it, so a kind whose target has the wrong type fails only
     * when a callback casts target, as a ClassCastException.
     */
    public EventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Read only by apply and accept; reduce, test, onItemClick, onMenuItemClick, then, handle and
     * both invoke methods behave the same for any kind.
     */
    public final int kind;
    /**
     * Holds the captured receiver: a view model, fragment, emitter, clock, exception, task source
     * or reference, depending on which branch or callback uses it.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        // Both values are read once up front, and each case casts target and obj to its own types.
        int i = this.kind;
        Object obj2 = this.target;

        switch (i) {
            // Product ids are gathered in list order and passed to querySkuDetails with 0 as its
            // second argument. Each emission of the resulting Observable is then passed to a
            // CallbackDispatcher that holds the original product list.
            case 8:
                IPaymentClient paymentClient = (IPaymentClient) obj2;
                Iterable products = (List) obj;
                Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
                Intrinsics.checkNotNullParameter(products, "products");
                // The capacity of 10 is only a sizing hint; a product list of any length is
                // collected.
                ArrayList<String> arrayList = new ArrayList<>(10);
                for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
                    arrayList.add(product.getId());
                }
                Observable querySkuDetails = paymentClient.querySkuDetails(arrayList, 0);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(products, 10);
                Objects.requireNonNull(querySkuDetails);
                // The method reference binds this callbackDispatcher instance now, and the
                // requireNonNull just above makes a null Observable throw before map is called.
                return querySkuDetails.map(callbackDispatcher::apply);
            case 10:
                // The transport event store's metrics reset (a library step): target is its clock.
                Clock clock = (Clock) obj2;
                // The two statements run one after the other, with no transaction opened here. The
                // clock's millis are concatenated into the SQL as a bare number, so a clock
                // reading 12345 yields "... SET last_metrics_upload_ms=12345".
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Objects.requireNonNull(clock);
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + clock.millis())
                        .execute();
                return null;
            case 18:
                // The history store (HistoryRepository) uploads the list to the cloud history.
                HistoryRepository historySync = (HistoryRepository) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(historySync, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // The list is uploaded for the signed-in user (readlog.batchsave). The resulting
                // single is exposed only as a Completable, so its value is discarded.
                Single source = historySync.saveCloudHistory(list);
                return source.ignoreElement();
            default:
                // A target that is not an AppStorage, or an argument that is not a Set, fails here
                // with a ClassCastException, because this branch has no guard of its own.
                AppStorage repository = (AppStorage) obj2;
                Set set = (Set) obj;
                // A null Set makes this check throw before the query runs; Kotlin's toList then
                // copies the set in its iteration order.
                Intrinsics.checkNotNullExpressionValue(set, "it");
                // Every kind other than 8, 10 and 18 lands here and must carry an AppStorage
                // target and a Set argument. The Set becomes a List for the query.
                return repository.query(CollectionsKt.toList(set), false);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Every branch runs inside this try, so a checked exception such as JSONException from the
        // check-in tracking leaves accept as the same exception object through sneakyThrow, not
        // wrapped in another exception.
        try {
            int i = this.kind;
            Object obj2 = this.target;

            switch (i) {
                case 0:
                    // MainActivity's own handling of the version check (MainActivity.onVersionChecked).
                    ((MainActivity) obj2).onVersionChecked((Resource<AppVersionNew>) obj);
                    return;
                // Only two event types produce output: Removed shows a fixed string, and Message
                // shows its code and desc formatted by ErrorMessageFormatter. Any other
                // LibraryEvent is ignored.
                case 2:
                    LibraryScreen this$02 = (LibraryScreen) obj2;
                    LibraryEvent it = (LibraryEvent) obj;

                    Objects.requireNonNull(this$02);
                    if (it instanceof LibraryEvent.Removed) {
                        ListUtils.showToast(this$02.requireContext(), this$02.getString(com.lorsania.app.R.string.library_removed));
                        return;
                    } else if (!(it instanceof LibraryEvent.Message)) {
                        return;
                    } else {
                        Context requireContext = this$02.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String formatted = ErrorMessageFormatter.format(requireContext, ((LibraryEvent.Message) it).code, ((LibraryEvent.Message) it).desc);
                        ListUtils.showToast(this$02.requireContext(), formatted);
                        return;
                    }
                // Three effects are handled (an error toast, a success toast, and the premium
                // dialog with tracking), and any other RewardEffect falls through and does
                // nothing.
                case 3:
                    RewardScreen this$03 = (RewardScreen) obj2;
                    RewardEffect it2 = (RewardEffect) obj;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    if (it2 instanceof RewardEffect.ErrorMessage) {
                        Context requireContext2 = this$03.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        String formatted2 = ErrorMessageFormatter.format(requireContext2, ((RewardEffect.ErrorMessage) it2).getCode(), ((RewardEffect.ErrorMessage) it2).getDesc());
                        ListUtils.showToast(this$03.requireContext(), formatted2);
                        return;
                    } else if (Intrinsics.areEqual(it2, RewardEffect.Dismiss.INSTANCE)) {
                        ListUtils.showToast(this$03.requireContext(), this$03.getString(com.lorsania.app.R.string.claim_success));
                        return;
                    } else if (it2 instanceof RewardEffect.NavigateToPremium) {
                        String premium = ((RewardEffect.NavigateToPremium) it2).getPremium();
                        CheckInSuccessDialog checkInSuccessDialog = new CheckInSuccessDialog();
                        Intrinsics.checkNotNullParameter(premium, "premium");
                        // The premium text is set on the dialog before show, so the dialog already
                        // holds it when it is displayed.
                        checkInSuccessDialog.premium = premium;
                        checkInSuccessDialog.show(this$03.getParentFragmentManager(), "CheckInSuccessDialog");
                        int i5 = this$03.getScrollPosition();
                        int i6 = this$03.getSelectedTab();
                        // The "days" property takes getScrollPosition() and "vouchers" takes
                        // getSelectedTab(), as they stand; a scroll position of 4 and tab 1 give
                        // {"days":4,"vouchers":1}. JSONObject.put declares the checked
                        // JSONException, which the outer catch rethrows.
                        JSONObject properties = new JSONObject();
                        properties.put("days", i5);
                        properties.put("vouchers", i6);
                        SensorsDataAPI sensorsDataAPI = SensorsAnalytics.sensorsApi;
                        // When SensorsAnalytics has no API instance, tracking is skipped, but the
                        // dialog has already been shown.
                        if (sensorsDataAPI != null) {
                            sensorsDataAPI.track("check_in", properties);
                        }
                        return;
                    } else {
                        return;
                    }
                case 5:
                    // The list goes to the items subject unchanged, so subscribers receive the
                    // very list this consumer was given.
                    VideoPlayerViewModel this$04 = (VideoPlayerViewModel) obj2;
                    List list = (List) obj;

                    Intrinsics.checkNotNullParameter(this$04, "this$0");

                    this$04.items.onNext(list);
                    return;
                case 6:
                    // The purchase is pushed as the page info value, and the CatalogViewModel does
                    // nothing else with it here.
                    CatalogViewModel this$05 = (CatalogViewModel) obj2;
                    ChapterPurchase chapterPurchase = (ChapterPurchase) obj;

                    Intrinsics.checkNotNullParameter(this$05, "this$0");

                    this$05.getPageInfo().onNext(chapterPurchase);
                    return;
                case 7:
                    CatalogFragment this$06 = (CatalogFragment) obj2;
                    ChapterPurchase integers = (ChapterPurchase) obj;

                    Intrinsics.checkNotNullParameter(this$06, "this$0");

                    // setIds receives the whole ChapterPurchase. The non-null check on it runs
                    // after the controller is fetched but before it is used.
                    CatalogController controller = this$06.getCatalogController();
                    Intrinsics.checkNotNullExpressionValue(integers, "integers");
                    controller.setIds(integers);
                    return;
                case 9:
                    // An error is turned into a Failure resource on the share info subject, so
                    // observers see a failed state instead of the stream ending. errorModel is
                    // called twice, once for the code and once for the desc.
                    ShareViewModel this$07 = (ShareViewModel) obj2;
                    Throwable it3 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    BehaviorSubject<Resource<ShareInfo>> shareInfoState = this$07.getShareInfoState();
                    Intrinsics.checkNotNullExpressionValue(it3, "it");
                    int code = ModelMappers.errorModel(it3).getCode();
                    String desc = ModelMappers.errorModel(it3).getDesc();
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    shareInfoState.onNext(new Resource<>(new ResourceStatus.Failure(code, desc)));
                    return;
                case 13:
                    // Here the roles are swapped: target is the error, and the argument is the DRM
                    // event dispatcher that reports it.
                    Exception exception = (Exception) obj2;
                    ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exception);
                    return;
                case 16:
                    ObservableEmitter emitter = (ObservableEmitter) obj2;
                    String value = (String) obj;
                    Intrinsics.checkNotNullParameter(emitter, "$emitter");
                    // The incoming string is ignored. The emitter receives
                    // RequestDeduplicator's fixed object.
                    emitter.onNext(RequestDeduplicator.INSTANCE.getLock());
                    return;
                case 17:
                    // The captured Kotlin function receives the model, and its return value is
                    // dropped.
                    Function1 tmp0 = (Function1) obj2;
                    ChapterDetailNewModel model = (ChapterDetailNewModel) obj;

                    Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                    tmp0.invoke(model);
                    return;
                case 19:
                    UserSessionManager this$014 = (UserSessionManager) obj2;
                    User user = (User) obj;

                    Intrinsics.checkNotNullParameter(this$014, "this$0");
                    boolean bound = user.bound;
                    user.toString();
                    Objects.requireNonNull(System.out);
                    // The account counts as bound only when the server flag is set and
                    // StringUtils.isBlank does not report the account as blank. So bound=true with
                    // account "  " gives false, and bound=false gives false whatever the account
                    // is.
                    this$014.accountBound = user.bound && !StringUtils.isBlank(user.account);
                    return;
                case 21:
                    // The popup host (ActionDialogFragment) takes a page's new popups into the current config.
                    ActionDialogFragment this$015 = (ActionDialogFragment) obj2;
                    ConfigHolder configHolder = (ConfigHolder) obj;

                    // The page name is read once, and the same key is used for the lookup, the put
                    // and the read-back below.
                    Objects.requireNonNull(this$015);
                    String page = configHolder.getName();
                    // previous stays null when there is no config, no page map, or no entry for
                    // this page.
                    PageConfig previous = null;
                    Content pageStates = ConfigHolder.getContent();
                    if (pageStates != null) {
                        Map<String, PageConfig> pages = pageStates.getPages();
                        if (pages != null) {
                            previous = pages.get(page);
                        }
                    }
                    if (pageStates != null) {
                        Map<String, PageConfig> pages = pageStates.getPages();
                        if (pages != null) {
                            // sequential is carried over from the earlier entry and is true for a
                            // page never seen before. Only the actions are replaced.
                            pages.put(page, new PageConfig(previous != null ? previous.getSequential() : true, configHolder.getMap()));
                        }
                    }
                    // The entry is read back from the config, so nothing is reported when the
                    // map was absent and the put above was skipped.
                    Content currentStates = ConfigHolder.getContent();
                    if (currentStates != null) {
                        PageConfig pageState = currentStates.getPages().get(page);
                        if (pageState != null) {
                            // Only the page named "APP" is offered with the "foreground" reason;
                            // every other page is offered with "enter".
                            if (Intrinsics.areEqual(page, "APP")) {
                                this$015.tryShowDialog(page, pageState, "foreground");
                            } else {
                                this$015.tryShowDialog(page, pageState, "enter");
                            }
                        }
                    }
                    return;
                case 22:
                    ExchangeFragment this$08 = (ExchangeFragment) obj2;
                    // The rewards value itself is unused, because receiving it only triggers a
                    // full reload of the view model.
                    VipDailyRewards vipDailyRewards = (VipDailyRewards) obj;

                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                    this$08.getViewModel().reload();
                    return;
                case 23:
                    ExchangeViewModel this$09 = (ExchangeViewModel) obj2;
                    UserVipOwner userVipOwner = (UserVipOwner) obj;

                    Intrinsics.checkNotNullParameter(this$09, "this$0");

                    // The owner is emitted before state receives 1, so by the time a state
                    // subscriber reacts, vipOwner has already been pushed.
                    this$09.vipOwner.onNext(userVipOwner);
                    this$09.state.onNext(1);
                    return;
                case 24:
                    FeedBackDetailFragment this$010 = (FeedBackDetailFragment) obj2;
                    Unit unit = (Unit) obj;

                    Intrinsics.checkNotNullParameter(this$010, "this$0");
                    // The Unit value is only a signal; each emission calls fetchData with true.
                    this$010.getViewModel().fetchData(true);
                    return;
                case 26:
                    HomeViewModel this$011 = (HomeViewModel) obj2;
                    Resource resource3 = (Resource) obj;

                    Intrinsics.checkNotNullParameter(this$011, "this$0");

                    // The resource goes to the home state subject as received, whatever its
                    // status.
                    this$011.getHomeState().onNext(resource3);
                    return;
                case 28:
                    PaymentFragment this$012 = (PaymentFragment) obj2;
                    Resource resource2 = (Resource) obj;

                    Intrinsics.checkNotNullParameter(this$012, "this$0");
                    Intrinsics.checkNotNullExpressionValue(resource2, "it");
                    // Loading shows the purchasing dialog, Failure dismisses it and shows a toast,
                    // and Success dismisses it only when the order data is non-null. A Success
                    // without data leaves the dialog open.
                    if (Intrinsics.areEqual(resource2.status, ResourceStatus.Loading.INSTANCE)) {
                        loading.LoadingDialog dialog2 = this$012.getDialog();
                        String string5 = this$012.getString(com.lorsania.app.R.string.dialog_text_purchasing);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.dialog_text_purchasing)");
                        Objects.requireNonNull(dialog2);
                        dialog2.setMessage(string5);
                        this$012.getDialog().show();
                    } else if (Intrinsics.areEqual(resource2.status, ResourceStatus.Success.INSTANCE)) {
                        PaymentOrder paymentOrder = (PaymentOrder) resource2.data;
                        if (paymentOrder != null) {
                            this$012.getDialog().dismiss();
                            // currPlatform must be set before a Success arrives; otherwise each
                            // read throws UninitializedPropertyAccessException. The two platform
                            // strings checked here go on to the client map, and any other value
                            // opens the order's URL through UriRouter with "other" and "0".
                            String str = this$012.currPlatform;
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                                throw null;
                            } else if (!Intrinsics.areEqual(str, "huawei")) {
                                String str2 = this$012.currPlatform;
                                if (str2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                                    throw null;
                                } else if (!Intrinsics.areEqual(str2, "googleplay")) {
                                    Context requireContext3 = this$012.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                                    UriRouter.openUrl(requireContext3, androidx.navigation.fragment.NavHostFragment.findNavController(this$012), paymentOrder.getPaypalUrl(), "other", "0");
                                    return;
                                }
                            }
                            // The store client is looked up by the platform string. If none is
                            // registered, the branch returns silently, with the dialog already
                            // dismissed.
                            Map<String, IPaymentClient> clients = this$012.getClients();
                            String str3 = this$012.currPlatform;
                            if (str3 != null) {
                                IPaymentClient iPaymentClient = clients.get(str3);
                                if (iPaymentClient != null) {
                                    // The server order id goes with the purchase, so the server can
                                    // match the store's purchase to this order when it verifies it.
                                    iPaymentClient.launchPurchase(this$012, paymentOrder.getSkuId(), paymentOrder.getId());
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                    } else if (resource2.status instanceof ResourceStatus.Failure) {
                        // The dialog is dismissed before the toast, so a failure never leaves the
                        // purchasing message on screen.
                        this$012.getDialog().dismiss();
                        Context requireContext4 = this$012.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        ResourceStatus.Failure failure = (ResourceStatus.Failure) resource2.status;
                        String formatted4 = errors.ErrorMessageFormatter.format(requireContext4, failure.code, failure.message);
                        utils.ListUtils.showToast(this$012.requireContext(), formatted4);
                        return;
                    }
                    return;
                default:
                    // Default branch: it takes the largest topUpValue among the products and
                    // records it. Products worth 100, 500 and 300 give 500; an empty list gives 0.
                    StatusViewModel this$013 = (StatusViewModel) obj2;
                    PaymentChannelsPayList paymentChannelsPayList = (PaymentChannelsPayList) obj;

                    Intrinsics.checkNotNullParameter(this$013, "this$0");

                    Iterator<PurchaseProduct> it4 = paymentChannelsPayList.getProducts().iterator();
                    // Starting at 0 means that a list made only of negative values still records
                    // 0.
                    int i10 = 0;
                    while (it4.hasNext()) {
                        i10 = Math.max(i10, it4.next().topUpValue);
                    }
                    this$013.lastProgress = i10;
                    PurchaseRepository purchaseRepository = this$013.billingClient;
                    String mode = this$013.getScene();
                    Objects.requireNonNull(purchaseRepository);

                    Intrinsics.checkNotNullParameter(mode, "source");
                    UserSessionManager sessionManager = purchaseRepository.container;
                    PreferenceStore localStore = sessionManager.cache;
                    // The MMKV key joins user level and scene, so level 2 with scene "mine" stores
                    // under "mine_top_up_value_2_mine". The value goes straight to MMKV's default
                    // instance, while the preference store's own field is only null-checked.
                    int b12 = sessionManager.getUserLevel();
                    Objects.requireNonNull(localStore);
                    String str4 = "mine_top_up_value_" + b12 + '_' + mode;
                    Intrinsics.checkNotNullParameter(str4, "key");
                    Objects.requireNonNull(localStore.store);
                    MMKV.defaultMMKV().encode(str4, i10);
                    // The matching "purchase_up_to_" entry is invalidated, and the new value is
                    // emitted only after it has been stored, so a subscriber that reads the store
                    // sees it.
                    RequestDeduplicator.INSTANCE.invalidate("purchase_up_to_" + mode);
                    this$013.getDownloadProgress().onNext(i10);
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword just lets the compiler see that this
            // path ends.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The view model is only null-checked, so the outcome never depends on it.
        MineViewModel this$0 = (MineViewModel) this.target;
        Integer it = (Integer) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        // The emitted Integer only has to be non-null. The filter passes solely on someone being
        // signed in (AppLocale's count, read as the user id as home.ObserverDispatcher reads it).
        return AppLocale.userId() > 0;
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        // Items that are not a Banner are ignored. The position is wrapped by the banner count, so
        // position 7 with 3 banners reports 1, and an empty list reports 0. The callback is
        // optional.
        BannerListModel this$0 = (BannerListModel) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (obj instanceof Banner) {
            int size = this$0.getBanners().isEmpty() ? 0 : i % this$0.getBanners().size();
            Function2 function2 = this$0.onItemClick;
            if (function2 != null) {
                function2.invoke(Integer.valueOf(size), obj);
            }
        }
    }

    /**
     * Reduces one history action into a new state through copy, without changing the incoming
     * state or its list. ShowMessage and Marked also push a HistoryEvent before the state is
     * returned, and an unknown action type throws NoWhenBranchMatchedException.
     */
    public final Object reduce(Object obj, Object obj1) {
        HistoryViewModel viewModel = (HistoryViewModel) this.target;
        HistoryViewState state = (HistoryViewState) obj;
        HistoryAction2 action = (HistoryAction2) obj1;
        Objects.requireNonNull(viewModel);
        Objects.toString(action);
        Objects.requireNonNull(System.out);
        HistoryViewState newState;
        if (Intrinsics.areEqual(action, HistoryAction2.Loading.INSTANCE)) {
            newState = HistoryViewState.copy$default(state, ResourceStatus.Loading.INSTANCE, false, null, 0, 0, 28);
        } else if (action instanceof HistoryAction2.Loaded) {
            ResourceStatus.Success success = ResourceStatus.Success.INSTANCE;
            HistoryAction2.Loaded loaded = (HistoryAction2.Loaded) action;
            List<ReadLogItem> items = loaded.items;
            int offset = loaded.offset;
            // fewer than 20 items means there is nothing more to load
            newState = state.copy(success, false, items, items.size() < 20 ? 3 : 0, offset);
        } else if (action instanceof HistoryAction2.Failed) {
            HistoryAction2.Failed failed = (HistoryAction2.Failed) action;
            newState = HistoryViewState.copy$default(state, new ResourceStatus.Failure(failed.code, failed.desc), false,
                    null, 0, 0, 28);
        } else if (action instanceof HistoryAction2.Refreshing) {
            newState = HistoryViewState.copy$default(state, null, true, null, 0, 0, 29);
        } else if (action instanceof HistoryAction2.ShowMessage) {
            HistoryAction2.ShowMessage message = (HistoryAction2.ShowMessage) action;
            viewModel.eventSubject.onNext(new HistoryEvent.Message(message.code, message.desc));
            newState = HistoryViewState.copy$default(state, null, false, null, 0, 0, 29);
        } else if (action instanceof HistoryAction2.LoadingMore) {
            newState = HistoryViewState.copy$default(state, null, false, null, 1, 0, 23);
        } else if (action instanceof HistoryAction2.MoreLoaded) {
            HistoryAction2.MoreLoaded moreLoaded = (HistoryAction2.MoreLoaded) action;
            // The size check is on the new page only: with 20 items already shown and 7 arriving,
            // the list grows to 27 and the load state becomes 3.
            int loadState = moreLoaded.items.size() < 20 ? 3 : 0;
            // A fresh list is built with the old items first and the new ones after, so earlier
            // entries keep their places.
            ListBuilder builder = new ListBuilder<>(10);
            builder.addAll(state.items);
            builder.addAll(moreLoaded.items);
            newState = HistoryViewState.copy$default(state, null, false, builder.build(), loadState, moreLoaded.offset, 3);
        } else if (action instanceof HistoryAction2.LoadMoreFailed) {
            newState = HistoryViewState.copy$default(state, null, false, null, 2, 0, 23);
        } else {
            if (!(action instanceof HistoryAction2.Marked)) {
                throw new NoWhenBranchMatchedException();
            }
            // The Marked event goes out before the new list is built. Every item whose id, as a
            // string, equals the action's id is replaced by a marked copy, including duplicates,
            // while all other items keep their order.
            viewModel.eventSubject.onNext(new HistoryEvent.Marked());
            Iterable currentItems = state.items;
            ArrayList list = new ArrayList<>(10);
            for (ReadLogItem item : (Iterable<ReadLogItem>) currentItems) {
                if (Intrinsics.areEqual(String.valueOf(item.id), ((HistoryAction2.Marked) action).id)) {
                    item = ReadLogItem.withMark(item, true);
                }
                list.add(item);
            }
            newState = HistoryViewState.copy$default(state, null, false, list, 0, 0, 27);
        }
        return newState;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the login_skip item navigates up and logs. Each of the two loggers must already be
        // set, or it throws after the navigation has already happened.
        LoginFragment this$0 = (LoginFragment) this.target;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (item.getItemId() == com.lorsania.app.R.id.login_skip) {
            NavHostFragment.findNavController(this$0).navigateUp();

            AppEventsLogger facebookEventLogger = EventLogger.mFbLogger;
            if (facebookEventLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                throw null;
            }
            facebookEventLogger.logEvent("mine_login_skip", null);
            AnalyticsProvider analyticsProvider = EventLogger.mAnalytics;
            if (analyticsProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                throw null;
            }
            analyticsProvider.mineLoginSkip();
        }
        // Auto-tracking runs for every menu item, and returning true marks each click as consumed.
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        return true;
    }

    @Override
    public final Object then(Task<Object> task) {
        // The outcome of the task is copied into the completion source, so whoever waits on that
        // source's task sees the same result or exception. A cancelled Play Services task reports
        // no exception, and then requireNonNull throws.
        TaskCompletionSource<Object> taskCompletion = (TaskCompletionSource<Object>) this.target;
        if (task.isSuccessful()) {
            taskCompletion.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletion.setException(exception);
        }
        return null;
    }

    @Override
    public final void handle(Provider<Object> provider) {
        // A deferred component arriving: target is the reference that holds the available one.
        ((AtomicReference<Object>) target).set(provider.get());
    }

    public final void invoke(Object obj, ExoFlags payload) {
        Player hub = (Player) this.target;
        Player.EventListener session = (Player.EventListener) obj;
        // The player held in target is the one passed to the listener, along with the flags
        // wrapped as Player.Events.
        Player registry = hub;
        // ExoPlayer's own step: each listener receives the player and the events of this round.
        session.onEvents(registry, new Player.Events(payload));
    }

    public final void invoke(Object obj) {
        Metadata metadata = (Metadata) this.target;
        ((Player.Listener) obj).onMetadata(metadata);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable leaves unchanged. The declared return type
        // lets callers write throw sneakyThrow(t) even though nothing is ever returned.
        throw (T) thrown;
    }
}
