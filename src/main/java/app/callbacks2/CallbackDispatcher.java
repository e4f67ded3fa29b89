/*
 * Routes many unrelated callbacks through one object: the constructor fixes a target and an
 * integer kind, and each interface method casts target to the type that kind expects before
 * running that branch. accept pushes incoming values into view model subjects, updates screens or
 * stores account data. apply turns a value into a further Rx source, or for one kind performs a
 * gzip JSON POST and returns a response record. onItemChildClick handles taps in feedback image
 * lists, while invoke, getDynamicSuperProperties, mapDuration, get and then ignore kind and
 * delegate straight to target. A kind with no case of its own falls into the default branch of
 * each switch, so target must match the type that branch casts to or a ClassCastException follows.
 */
package app.callbacks2;

import analytics.SensorsAnalytics;

import android.content.Context;
import android.view.View;

import mappers.ModelMappers;

import app.account.ActOperationRepository;
import app.account.AuthRepository;
import app.account.LocalUserRepository;
import app.account.UserSessionManager;
import accountsettings.BannerViewModel;
import app.garlefen.HomeMoreViewModel;
import app.catalog.CatalogViewModel;
import app.subscribe.FeedViewModel;
import loading.LoadingDialog;
import app.directpayment.PaymentViewModel;
import app.click.EventHandler;
import app.factory.ComponentFactory;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import mapper.UserMapper;
import app.mapping.ResultMapper;
import app.mine.MineViewModel;
import app.mine.RatingViewModel;
import app.model.AccountList;
import app.model.BadgeItem;
import app.model.BindDevice;
import app.model.MessageData;
import app.model.Pagination;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.ReadLogItem;
import app.model.ShareInfo;
import app.model.User;
import app.model.UserBadge;
import app.model.UserVIPInfoDetail;
import app.notification.NotificationViewModel;
import app.payment.ShareViewModel;
import app.payment2.CompleteOrder;
import app.payment2.StatusViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.SonicAudioProcessor;
import com.google.android.exoplayer2.util.ListenerSet;
import data.HistoryRepository;
import resource.Resource;
import resource.ResourceStatus;
import locator.AppLocale;
import io.reactivex.Completable;
import io.reactivex.Single;
import app.store2.ExchangeViewModel;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;
import com.google.firebase.inject.Provider;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import app.tracking.DeviceTracker;
import app.transport.CctSender;
import app.transport.encoding.EncodeException;
import app.transport.logging.TransportLog;
import app.transport.response.ParsedResponse;
import app.transport.response.ResponseParser;
import kotlin.jvm.internal.Ref;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsania.app.R;
import com.lorsania.app.fragments.MainScreen;
import com.lorsania.app.fragments.SplashRecommendScreen;
import com.lorsania.app.fragments.history.HistoryViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AuthModel;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.exchange.ExchangeController;
import group.video.common.ui.exchange.ExchangeFragment;
import group.video.common.ui.feedback.preview.PreviewActivity;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.ui.feedback.submit.SubmitFeedBackImgAdapter;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.payment.dialog.PaymentDialogFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import elritix.io.component.widget.FlowLayout;

/**
 * Shared callback object; {@code kind} selects which behaviour runs on {@code target}.
 */
public final class CallbackDispatcher implements
        Consumer<Object>,
        Function<Object, Object>,
        ListenerSet.Event<Object>,
        Provider<Object>,
        Continuation<Object, Object>,
        SensorsDataDynamicSuperProperties,
        BaseQuickAdapter.OnItemChildClickListener,
        FlowLayout.OnTagClickListener {
    /**
     * Selects the branch in accept, apply and onItemChildClick; each switch handles its own set of
     * values and sends every other value to its default branch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its runtime type must match the cast in that branch,
     * since nothing is checked before the cast.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance always runs the same branch on the same target.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Only kinds 0, 1, 3, 4, 10, 11, 14, 15, 20, 21, 22, 23, 25, 27 and 28 have their own case
        // here; any other kind is handled as a banner error.
        int kind = this.kind;
        boolean next = false;
        switch (kind) {
            case 0: {
                MainScreen screen = (MainScreen) target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // The red dot is only ever switched on here, when the daily-task badge exists and
                // is marked to show; a null badge or show false leaves the navigation unchanged
                // rather than hiding it.
                BadgeItem badgeItem = ((UserBadge) o).getTaskDaily();
                if (badgeItem != null && badgeItem.getShow()) {
                    next = true;
                }
                if (next) {
                    BottomNavigationView bottomNavigationView = screen.getBinding().homeNavigation;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "mBinding.mainHomeNavigation");
                    screen.setRedDotVisible(bottomNavigationView, true);
                }
                break;
            }
            case 1: {
                SplashRecommendScreen screen = (SplashRecommendScreen) target;
                // The emitted value is a tick count, and the label shows what remains of five, so
                // tick 2 displays "3".
                Long counter = (Long) o;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getBinding()
                        .splashCountdownNum.setText(String.valueOf(5 - counter));
                break;
            }
            case 3: {
                CatalogViewModel viewModel = (CatalogViewModel) target;
                User user = (User) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                break;
            }
            case 4: {
                ShareViewModel viewModel = (ShareViewModel) target;
                ShareInfo shareInfo = (ShareInfo) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Wraps the share info in a Resource before emitting it, so subscribers of the
                // share state receive the same wrapper type used for loading and failure states.
                viewModel.getShareInfoState().onNext(new Resource<>(shareInfo));
                break;
            }
            case 10: {
                AuthRepository repository = (AuthRepository) target;
                AuthModel model = (AuthModel) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullExpressionValue(model, "it");

                // Maps the user together with the token to a stored entity, so the persisted user
                // carries the session token that came with it.
                repository.getStore().updateUser(UserMapper.INSTANCE.toEntity(model.getUser(), model.getToken()));
                break;
            }
            case 11: {
                ActOperationRepository repository = (ActOperationRepository) target;
                MessageModel message = (MessageModel) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // The message content is not read; any emitted message only triggers a balance
                // refresh on the store.
                repository.getStore().refreshBalance();
                break;
            }
            case 14: {
                Ref.ObjectRef ref = (Ref.ObjectRef) target;
                BindDevice bindDevice = (BindDevice) o;
                // Nothing happens for an unbound device; when bound, the id held by the shared
                // reference is both reported to the tracker and stored as the bound id.
                if (bindDevice.isBound()) {
                    DeviceTracker.onBound((String) ref.element);
                    AppLocale locale = AppLocale.INSTANCE;
                    AppLocale.setBoundId((String) ref.element);
                }
                break;
            }
            case 15: {
                ExchangeFragment fragment = (ExchangeFragment) target;
                Resource resource = (Resource) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");

                // Loading and Success are compared by equality with their singleton instances,
                // while Failure is matched by type because it carries a code and description.
                ResourceStatus status = resource.status;
                if (Intrinsics.areEqual(status, ResourceStatus.Loading.INSTANCE)) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        return;
                    }

                    stateHelper.showLoading();
                } else if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        return;
                    }

                    // Content is shown before the controller is checked, so the state helper
                    // changes even if the controller turns out to be uninitialised.
                    stateHelper.showContent();
                    ExchangeController controller = fragment.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_controller");
                        return;
                    }

                    Object data = resource.data;
                    // Throws if a Success resource arrives without data, which keeps a null value
                    // from reaching setVipList.
                    Intrinsics.checkNotNull(data);
                    controller.setVipList((UserVIPInfoDetail) data);
                } else if (status instanceof ResourceStatus.Failure) {
                    DefaultStateHelper stateHelper = fragment.stateHelper;
                    if (stateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
                        return;
                    }

                    stateHelper.showError();
                }
                break;
            }
            case 20: {
                HomeMoreViewModel viewModel = (HomeMoreViewModel) target;
                Resource resource = (Resource) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Forwards the resource unchanged to the books subject, so its status passes
                // through to subscribers as well.
                viewModel.booksSubject.onNext(resource);
                break;
            }
            case 21: {
                CompleteOrder order = (CompleteOrder) target;
                PaymentResult result = (PaymentResult) o;
                Intrinsics.checkNotNullParameter(order, "$it");

                // Mutates the incoming payment result in place by copying the order's channel into
                // its remark; nothing is returned.
                result.setRemark(order.getChannel());
                break;
            }
            case 22: {
                NotificationViewModel viewModel = (NotificationViewModel) target;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                PublishSubject<Resource<MessageData>> subject = viewModel.getUnreadNotifications();
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // The error is converted twice, once for the code and once for the description,
                // and both go into a single Failure status.
                int code = ModelMappers.errorModel(error).getCode();
                String desc = ModelMappers.errorModel(error).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResourceStatus.Failure failure = new ResourceStatus.Failure(code, desc);
                // Errors are delivered as a failed Resource value instead of terminating the
                // subject, so later emissions can still reach subscribers.
                subject.onNext(new Resource<>(failure));
                break;
            }
            case 23: {
                MineViewModel viewModel = (MineViewModel) target;
                List items = (List) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Passes the list as received to the menu event subject; nothing is filtered or
                // copied here.
                viewModel.getMotionMenuEvent().onNext(items);
                break;
            }
            case 25: {
                IPaymentClient client = (IPaymentClient) target;
                Boolean ready = (Boolean) o;
                Intrinsics.checkNotNullParameter(client, "$client");
                // The Boolean value is not inspected, so every emission triggers a purchase query.
                client.queryPurchases();
                break;
            }
            case 27: {
                PaymentDialogFragment fragment = (PaymentDialogFragment) target;
                List orders = (List) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(orders, "it");

                // An empty list leaves the dialog hidden and emits nothing.
                if (!orders.isEmpty()) {
                    LoadingDialog loadingDialog = fragment.getLoadingDialog();
                    String text = fragment.getString(R.string.dialog_text_finish_purchase);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.dialog_text_finish_purchase)");
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.setMessage(text);
                    // Touching outside the dialog does not dismiss it, which keeps it up while the
                    // orders are being completed.
                    fragment.getLoadingDialog().setCanceledOnTouchOutside(false);
                    fragment.getLoadingDialog().show();

                    // Confirm every pending order with the payment backend.
                    for (PaymentOrder order : (List<PaymentOrder>) orders) {
                        // The counter grows by one per order, so three orders raise it by three
                        // before any completion result comes back.
                        fragment.getCounter().getAndIncrement();
                        String channel = order.getChannel();
                        PaymentViewModel viewModel = fragment.getPurchaseViewModel();
                        String packageName = fragment.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                        String skuId = order.getSkuId();
                        String remark = order.getRemark();
                        String id = order.getId();
                        String channelName = order.getChannel();
                        // Each order becomes a CompleteOrder built from the app's package name and
                        // the order's sku, remark, id and channel, in that argument order.
                        CompleteOrder completeOrder = new CompleteOrder(packageName, skuId, remark, id, channelName);
                        Objects.requireNonNull(viewModel);
                        viewModel.getCompleteOrderSubject().onNext(completeOrder);
                    }
                }
                break;
            }
            case 28: {
                FeedViewModel viewModel = (FeedViewModel) target;
                Resource resource = (Resource) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                viewModel.resultSubject.onNext(resource);
                break;
            }
            default: {
                BannerViewModel viewModel = (BannerViewModel) target;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                // Same conversion as the notification case: the failure is emitted as a Resource
                // value on the linked accounts' result state.
                PublishSubject<Resource<kotlin.Unit>> subject = viewModel.getResultState();
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // Builds a Failure status from the converted error's code and description and
                // emits it as a Resource on the view model's result state.
                int code = ModelMappers.errorModel(error).getCode();
                String desc = ModelMappers.errorModel(error).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResourceStatus.Failure failure = new ResourceStatus.Failure(code, desc);
                subject.onNext(new Resource<>(failure));
                break;
            }
        }
    }

    @Override
    public final Object apply(Object o) throws IOException {
        // Only kinds 2, 5, 12, 16 and 24 have their own case here; any other kind reaches the
        // channel-products branch.
        int kind = this.kind;
        // Default platform value, kept only when exactly one channel is configured and it is
        // "googleplay".
        int platform = 1;
        switch (kind) {
            case 2: {
                HistoryViewModel viewModel = (HistoryViewModel) target;
                Pagination historys = (Pagination) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(historys, "historys");

                HistoryRepository repository = viewModel.getRepository();
                Iterable items = historys.getData();
                // Pre-sizes the id list to the collection's size, or to 10 when the data is not a
                // Collection.
                ArrayList<String> bookIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ReadLogItem item : (Iterable<ReadLogItem>) items) {
                    bookIds.add(String.valueOf(item.getBookId()));
                }
                // The book ids keep the order of the log items, and the original pagination is
                // handed to the mapper with the fetched books.
                return repository.getBooks(bookIds).map(new ResultMapper(historys, 4));
            }
            case 5: {
                CctSender sender = (CctSender) target;
                CctSender.Request request = (CctSender.Request) o;
                Objects.requireNonNull(sender);
                TransportLog.debug("Making request to: %s", request.url);
                // Connects directly to the request URL; redirects are returned to the caller below
                // instead of being followed.
                HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                // Connect timeout is fixed at 30 seconds (HttpURLConnection takes milliseconds),
                // while the read timeout comes from the sender.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(sender.readTimeout);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent",
                        String.format("datatransport/%s android/", "3.1.7"));
                // The body is gzip-compressed JSON, and gzip is also accepted for the response.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String str = request.apiKey;
                // The API key header is sent only when a key is set on the request.
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                }
                try (OutputStream outputStream = httpURLConnection.getOutputStream();
                     OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                    // Encodes the request body through a gzip stream; try-with-resources closes
                    // the streams, which finishes the gzip output, before the response code is
                    // read.
                    sender.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (ConnectException | UnknownHostException e) {
                    TransportLog.error("CctTransportBackend");
                    return new CctSender.Response(500, null, 0L);
                } catch (EncodeException | IOException e) {
                    TransportLog.error("CctTransportBackend");
                    return new CctSender.Response(400, null, 0L);
                }
                // An IOException from reading the response code is not caught here and propagates
                // out of apply.
                int responseCode = httpURLConnection.getResponseCode();
                TransportLog.debug("Status Code: %d", responseCode);
                TransportLog.debugTagged("CctTransportBackend", "Content-Type: %s",
                        httpURLConnection.getHeaderField("Content-Type"));
                TransportLog.debugTagged("CctTransportBackend", "Content-Encoding: %s",
                        httpURLConnection.getHeaderField("Content-Encoding"));
                // For 301, 302 and 307 the Location header becomes the response URL so the caller
                // can retry against it; no wait time is attached.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new CctSender.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                // Any other non-200 code is returned as is, with no URL and zero next-request
                // time.
                if (responseCode != 200) {
                    return new CctSender.Response(responseCode, null, 0L);
                }
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream)
                             : inputStream) {
                    // Only the next-request time is taken from the parsed body and returned with
                    // the 200 status.
                    long nextRequestMillis = ((ParsedResponse) ResponseParser.parse(
                            new BufferedReader(new InputStreamReader(responseStream)))).nextRequestMillis;
                    return new CctSender.Response(responseCode, null, nextRequestMillis);
                }
            }
            case 12: {
                LocalUserRepository repository = (LocalUserRepository) target;
                Boolean needPush = (Boolean) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(needPush, "needPush");

                // Syncs local data when a push is needed; otherwise returns an already completed
                // Completable so the chain still finishes.
                return needPush.booleanValue() ? repository.syncLocalData() : Completable.complete();
            }
            case 16: {
                ExchangeViewModel viewModel = (ExchangeViewModel) target;
                Integer integer = (Integer) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(integer, "it");

                Single paymentSource = viewModel.getRepository().fetchRecommendInfo();
                Objects.requireNonNull(paymentSource);
                // The fetched value is dropped and any error is turned into completion, so the
                // returned Completable never signals an error from this fetch.
                return paymentSource.ignoreElement().onErrorComplete();
            }
            case 24: {
                RatingViewModel viewModel = (RatingViewModel) target;
                Integer integer = (Integer) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(integer, "it");

                Single paymentSource = viewModel.getRepository().fetchCoinInfo();
                Objects.requireNonNull(paymentSource);
                // Same pattern as the recommend-info case: the coin info is fetched, its value
                // dropped and errors swallowed into completion.
                return paymentSource.ignoreElement().onErrorComplete();
            }
            default: {
                StatusViewModel viewModel = (StatusViewModel) target;
                Integer integer = (Integer) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(integer, "it");

                // 1 when the only channel is Google Play, 2 when it is Huawei, 0 otherwise.
                if (viewModel.getChannels().size() == 1) {
                    if (!viewModel.getChannels().contains("googleplay")) {
                        if (viewModel.getChannels().contains("huawei")) {
                            platform = 2;
                        } else {
                            platform = 0;
                        }
                    }
                } else {
                    platform = 0;
                }
                // Worked cases: channels ["huawei"] give 2, ["googleplay", "huawei"] give 0, and
                // an empty set gives 0.
                // The channel products of the platform for the model's scene (PurchaseRepository).
                Single source = viewModel.billingClient.getChannelProducts(platform, viewModel.getScene());
                EventHandler handler = new EventHandler(viewModel, 29);
                // The handler runs on each successful result as a side effect, after which the
                // value is dropped and errors become completion.
                return source.doOnSuccess(handler).ignoreElement().onErrorComplete();
            }
        }
    }

    @Override
    public final void invoke(Object o) {
        // The target is the player whose listeners are notified (ExoPlayer's own listener is
        // private to the library).
        Player owner = (Player) this.target;
        Player.EventListener extraWriter = (Player.EventListener) o;
        // Called once for each listener in the set, handing every listener the player's current
        // media metadata.
        extraWriter.onMediaMetadataChanged(owner.getMediaMetadata());
    }

    @Override
    public final JSONObject getDynamicSuperProperties() {
        // SensorsAnalytics' dynamic super properties (SensorsAnalytics.dynamicSuperProperties).
        return SensorsAnalytics.dynamicSuperProperties((Context) this.target);
    }

    // ExoPlayer's duration-mapping interface is internal to its audio sink, so this is a plain method.
    public final long mapDuration(long l) {
        // Delegates to the target processor, which maps the given playout duration to a media
        // duration.
        return ((SonicAudioProcessor) this.target).getMediaDuration(l);
    }

    @Override
    public final Object get() {
        // Each call to get invokes create on the factory again.
        return ((ComponentFactory) this.target).create();
    }

    @Override
    public final Object then(Task<Object> task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        // The task's outcome is not read; completing this continuation only releases a thread
        // waiting on the latch.
        latch.countDown();
        return null;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Only kind 17 has its own case; any other kind is treated as a tap in the user feedback
        // list.
        int kind = this.kind;
        // Stays null when the callback arrives without a view, so no id comparison matches and
        // nothing happens.
        Integer viewId = null;
        switch (kind) {
            case 17: {
                SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (view != null) {
                    viewId = view.getId();
                }
                if (viewId != null && viewId.intValue() == R.id.item_feed_back_img_remove) {
                    fragment.imgAdapter().remove(i);
                    // Restore the "add image" placeholder once there is room again.
                    if (fragment.imgAdapter().getItemCount() < 4) {
                        SubmitFeedBackImgAdapter imgAdapter = fragment.imgAdapter();
                        if (!imgAdapter.getData().contains(imgAdapter.addPlaceholder)) {
                            SubmitFeedBackImgAdapter targetAdapter = fragment.imgAdapter();
                            targetAdapter.addData(targetAdapter.addPlaceholder);
                        }
                    }

                    // Runs after every removal, whether or not the placeholder was re-added.
                    fragment.updateImageCount();
                }
                return;
            }
            default: {
                UserFeedBackFragment fragment = (UserFeedBackFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The images of the tapped row are read before the view id is checked, so an
                // out-of-range position fails even for taps that would have been ignored.
                List<String> feedImages = fragment.adapter.getData().get(i).getFeedImages();
                if (view != null) {
                    viewId = view.getId();
                }
                // The four image views map to preview start positions 0 to 3 in order, so a tap on
                // the third image opens the preview at index 2; taps on other views do nothing.
                if (viewId == null || viewId.intValue() != R.id.user_feed_img_one) {
                    if (viewId == null || viewId.intValue() != R.id.user_feed_img_two) {
                        if (viewId == null || viewId.intValue() != R.id.user_feed_img_three) {
                            if (viewId != null && viewId.intValue() == R.id.user_feed_img_four) {
                                PreviewActivity.PreviewLauncher launcher = PreviewActivity.LAUNCHER;
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                launcher.start(context, fragment.toStringArray(feedImages), 3);
                            }
                        } else {
                            PreviewActivity.PreviewLauncher launcher = PreviewActivity.LAUNCHER;
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            launcher.start(context, fragment.toStringArray(feedImages), 2);
                        }
                    } else {
                        PreviewActivity.PreviewLauncher launcher = PreviewActivity.LAUNCHER;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        launcher.start(context, fragment.toStringArray(feedImages), 1);
                    }
                } else {
                    PreviewActivity.PreviewLauncher launcher = PreviewActivity.LAUNCHER;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    launcher.start(context, fragment.toStringArray(feedImages), 0);
                }
                return;
            }
        }
    }
}
