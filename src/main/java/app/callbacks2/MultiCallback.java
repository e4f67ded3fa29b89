/*
 * Packs many small RxJava and listener callbacks into one class, where the kind chosen at
 * construction picks the branch that runs and target holds the object that branch casts and acts
 * on. Its accept, apply and call methods switch on kind, and each falls to a default branch for
 * any kind it does not list. addListener, interceptors, reduce, matchesKey and onDeepLinking
 * ignore kind and rely only on target's type. Most branches forward the incoming value to a
 * screen, view model, store or DAO held in target, so the type of target must match the kind used.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import api.service.ComicApi;
import api.service.ReaderApi;

import app.dispatch.CallbackAdapter;
import app.dispatch.DispatchHandler;

import app.store.BalanceConsumer;
import app.store.BalanceMapper;
import app.store.ErrorMapper;

import app.binding.CatalogPageBinding;

import bridge.HandlerRegistry;

import app.catalog.CatalogFragment;
import app.catalog.CatalogViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.lorsania.app.fragments.SplashRecommendScreen;
import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.history.HistoryEvent;
import com.lorsania.app.fragments.history.HistoryScreen;
import com.lorsania.app.fragments.history.HistoryViewModel;
import com.lorsania.app.fragments.library.LibraryAction;
import com.lorsania.app.fragments.library.LibraryEvent;
import com.lorsania.app.fragments.library.LibraryState;
import com.lorsania.app.fragments.library.LibraryViewModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChapterDetailNewModel;

import connection.ActiveConnection;
import connection.ConnectionGate;

import app.data.AppDataAccessor;

import app.navigation.RequestDeduplicator;

import app.db.entity.AdsConfigEntity;

import entries.Entry;

import errors.ErrorMessageFormatter;

import eventstore.EventStore;
import eventstore.Snapshot;

import app.store2.ExchangeViewModel;

import fallback.Fallback;

import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;
import functions.ResultInterceptor;

import group.video.common.VideoApp;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;

import guard.CancelHandler;

import interceptors.ControllerVisibilityListener;
import interceptors.Interceptor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import listeners.ListenerGroup;

import lists.LinkedItems;

import mapping.EntityMapper;

import app.model.AdConfig;
import app.model.AdConfigMap;
import app.model.Book;
import app.model.BookEndRelation;
import models.LibraryItem;
import app.model.Message;
import app.model.UserVIPInfoDetail;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import app.listeners.VideoPlayerViewModel;

import player.HostView;
import player.ModelBuilder;
import player.ModelHost;
import player.RequestContext;

import prefs.PreferenceStore;

import navigation.AppPrefs;

import io.reactivex.Flowable;
import io.reactivex.Single;

import registry.DeferredRegistry;
import registry.Listener;
import registry.ListenerRegistry;

import app.account.HistoryRepository;
import app.account.StoreHolderLite;
import app.account.UserSessionManager;

import resource.Resource;
import resource.ResourceStatus;

import app.router.UriRouter;

import app.payment.ShareViewModel;

import store.ResourceStore;

import telemetry.EventDropped;

import upload.Dispatcher;
import upload.Sync;

import utils.ListUtils;
import androidx.navigation.fragment.NavHostFragment;

import app.mvi.BaseViewModel;

/**
 * target is cast to a different type in each branch, so a target and kind built together that do
 * not match only fail, with ClassCastException, when the mismatched branch actually runs.
 */
public final class MultiCallback implements Consumer<Object>, Function<Object, Object>, Callable<Object>, DeepLinkListener {
    // Selects which callback body each method runs.
    public final int kind;
    public final Object target;

    /**
     * Holding the group's monitor makes recording the listener in pendingListeners and registering
     * it with the delegate a single step for other threads synchronized on the same group; the
     * pending copy is kept only when the delegate is a DeferredRegistry.
     */
    public final void addListener(Listener listener) {
        ListenerGroup listenerGroup = (ListenerGroup) this.target;
        synchronized (listenerGroup) {
            if (listenerGroup.delegate instanceof DeferredRegistry) {
                listenerGroup.pendingListeners.add(listener);
            }
            listenerGroup.delegate.addListener(listener);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Any kind not listed here, 0 included, takes the default branch and treats target as a
        // ResourceStore.
        switch (this.kind) {
            case 1: {
                SplashRecommendScreen this$0 = (SplashRecommendScreen) this.target;
                String cachedKey = this$0.getCachedKey();
                // With no cached key the event is ignored; otherwise the key is opened as a URL
                // through the fragment's nav controller with the fixed arguments "other" and "0".
                if (cachedKey == null) {
                    return;
                }
                Context requireContext = this$0.requireContext();
                UriRouter.openUrl(requireContext, NavHostFragment.findNavController(this$0), cachedKey, "other", "0");
                return;
            }
            case 2: {
                HistoryScreen this$0 = (HistoryScreen) this.target;
                HistoryEvent event = (HistoryEvent) obj;
                // Events that are neither Empty nor Message are dropped without any feedback.
                if (event instanceof HistoryEvent.Empty) {
                    ListUtils.showToast(this$0.requireContext(), this$0.getString(com.lorsania.app.R.string.already_in));
                    return;
                } else if (event instanceof HistoryEvent.Message) {
                    Context requireContext = this$0.requireContext();
                    HistoryEvent.Message message = (HistoryEvent.Message) event;
                    // The code and description carried by the event are combined into the toast
                    // text.
                    String text = ErrorMessageFormatter.format(requireContext, message.getCode(), message.getDesc());
                    ListUtils.showToast(this$0.requireContext(), text);
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                VideoPlayerViewModel this$0 = (VideoPlayerViewModel) this.target;
                BookEndRelation relation = (BookEndRelation) obj;
                // The relation id must be numeric: "42" sets currentIndex to 42, while a
                // non-numeric id throws NumberFormatException and leaves currentIndex unchanged.
                this$0.currentIndex = Integer.parseInt(relation.getRelationBookId());
                return;
            }
            case 7: {
                CatalogViewModel this$0 = (CatalogViewModel) this.target;
                List chapters = (List) obj;
                this$0.getChapters().onNext(chapters);
                return;
            }
            case 8: {
                CatalogFragment this$0 = (CatalogFragment) this.target;
                Book book = (Book) obj;
                CatalogPageBinding binding = this$0.binding;
                TextView textView = binding.collectionTitle;
                Object[] formatArgs = new Object[2];
                String name = book.getName();
                // The title keeps at most the first 10 characters: "The Long Journey" (16 chars)
                // becomes "The Long J", while "Moon" stays whole; it is shown with the chapter
                // count as a string.
                String substring = name.substring(0, Math.min(10, name.length()));
                formatArgs[0] = substring;
                formatArgs[1] = String.valueOf(book.getChapterCount());
                textView.setText(this$0.getString(com.lorsania.app.R.string.video_into_catalog_desc, formatArgs));
                return;
            }
            case 9: {
                ShareViewModel this$0 = (ShareViewModel) this.target;
                // The emitted value is ignored; every emission disables sharing.
                this$0.getShareEnabled().onNext(Boolean.FALSE);
                return;
            }
            case 20: {
                StoreHolderLite this$0 = (StoreHolderLite) this.target;
                AdConfigMap adConfigMap = (AdConfigMap) obj;
                // The update time is stamped before any database work, under a key per user level,
                // e.g. level 2 writes "ads_config_update_time:2".
                long currentTimeMillis = System.currentTimeMillis();
                UserSessionManager userSessionManager = this$0.getStore();
                PreferenceStore preferenceStore = userSessionManager.cache;
                int currentLevel = userSessionManager.getUserLevel();
                preferenceStore.putLong("ads_config_update_time:" + currentLevel, currentTimeMillis);
                AppDataAccessor dao = this$0.getStore().database;
                int userLevel = this$0.getStore().getUserLevel();
                // The stored rows are read before the delete below, so the merge compares against
                // the previous configuration of this level; doing the delete first would lose
                // every local lastShowTime.
                Iterable allAdConfig = dao.holder.database.adConfigDao().queryList(userLevel);
                Iterable configs = CollectionsKt.toList(adConfigMap.getConfigs().values());
                // The list is sized from the config count, falling back to 10 when the values are
                // not a Collection.
                ArrayList<AdsConfigEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(configs, 10));
                for (AdConfig config : (Iterable<AdConfig>) configs) {
                    entities.add(new AdsConfigEntity(config.getId(), userLevel, config.getPlatform(), config.getPage(), config.getPageTitle(), config.getDesc(), config.getReward(), config.getShowNum(), config.getInterval(), config.getLastShowTime(), config.getTotalNum(), config.getVersionId(), config.getPageId()));
                }
                // Keep the locally stored value of each entry that already exists.
                for (AdsConfigEntity item : entities) {
                    // The stored list is rescanned for every new entity, and the first stored row
                    // with the same page wins. With no match, the server's lastShowTime is
                    // kept.
                    Iterator stored = allAdConfig.iterator();
                    Object match;
                    do {
                        if (!stored.hasNext()) {
                            match = null;
                            break;
                        }
                        match = stored.next();
                    } while (!Objects.equals(((AdsConfigEntity) match).page, item.page));
                    AdsConfigEntity existing = (AdsConfigEntity) match;
                    if (existing != null) {
                        // Example: a stored row with page "home" and lastShowTime 500, and a new
                        // config for "home" with lastShowTime 0, is inserted with 500.
                        item.lastShowTime = existing.lastShowTime;
                    }
                }
                // Deleting and re-inserting replaces every row of this user level, so stored rows
                // whose page no longer appears in the server map are dropped.
                dao.holder.database.adConfigDao().delete(userLevel);
                dao.holder.database.adConfigDao().insertAll(entities);
                return;
            }
            case 21: {
                // The chapter saver (ChapterDetailSaveAction) of ChapterDetailCallable.
                kotlin.jvm.functions.Function1 consumer = (kotlin.jvm.functions.Function1) this.target;
                ChapterDetailNewModel chapterDetailNewModel = (ChapterDetailNewModel) obj;
                consumer.invoke(chapterDetailNewModel);
                return;
            }
            case 25: {
                ReaderApi this$0 = (ReaderApi) this.target;
                // The emitted value is ignored; each emission resets the reader progress.
                this$0.resetProgress();
                return;
            }
            case 27: {
                ExchangeViewModel this$0 = (ExchangeViewModel) this.target;
                UserVIPInfoDetail detail = (UserVIPInfoDetail) obj;
                // The VIP detail is wrapped in a Resource before reaching the load-state stream.
                this$0.getLoadState().onNext(new Resource<>(detail));
                return;
            }
            case 28: {
                SubmitFeedBackFragment this$0 = (SubmitFeedBackFragment) this.target;
                Message message = (Message) obj;
                // A code of 200 is success: the toast text depends on isReply, the activity result
                // is set to -1 (RESULT_OK) and the screen is popped; any other code shows the
                // server's description instead.
                if (message.getCode() == 200) {
                    ListUtils.showToast(this$0.requireContext(), this$0.getString(this$0.isReply() ? com.lorsania.app.R.string.feed_back_reply_success : com.lorsania.app.R.string.feed_back_success));
                    this$0.requireActivity().setResult(-1);
                    AppPrefs.findNavController(this$0).popBackStack();
                    return;
                }
                ListUtils.showToast(this$0.requireContext(), message.getDesc());
                return;
            }
            default: {
                ResourceStore resourceStore = (ResourceStore) this.target;
                Resource resource = (Resource) obj;
                // The value is passed through to the store's state stream unchanged.
                resourceStore.state.onNext(resource);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Single.concat subscribes in order, so Back is always emitted first, then the first
            // history page is flat-mapped through CallbackAdapter; an error in that second part is
            // turned into a value by DispatchHandler.KIND_2 instead of ending the stream.
            case 3: {
                HistoryViewModel this$0 = (HistoryViewModel) this.target;
                Single history = Single.just(HistoryAction2.Back.INSTANCE);
                Single recommendBook = this$0.getRepository().history(0).firstOrError();
                Function callbackAdapter = new CallbackAdapter(this$0, 3);
                SingleFlatMap mapped = new SingleFlatMap<>(recommendBook, callbackAdapter);
                DispatchHandler handler = DispatchHandler.KIND_2;
                Flowable flow = Single.concat(history, new SingleOnErrorReturn<>(mapped, handler, null));
                return new ObservableFromPublisher<>(flow);
            }
            case 4: {
                HistoryAction.RemoveItem intent = (HistoryAction.RemoveItem) this.target;
                // The incoming value is ignored; the RemoveItem held in target is mapped to
                // OpenBook with the same item id.
                return new HistoryAction2.OpenBook(intent.getItemId());
            }
            case 13: {
                EventStore eventStore = (EventStore) this.target;
                Cursor cursor = (Cursor) obj;
                // Each row gives a count in column 0 and a string in column 1, recorded as dropped
                // for MAX_RETRIES_REACHED; an empty cursor records nothing, and the result is
                // always null.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String blob = cursor.getString(1);
                    eventStore.recordDropped(count, EventDropped.DropReason.MAX_RETRIES_REACHED, blob);
                }
                return null;
            }
            case 18: {
                Function0 callable = (Function0) this.target;
                // The held function is invoked on every apply and its result wrapped; the incoming
                // value is ignored.
                return new RequestDeduplicator.ValueHolder<>(callable.invoke());
            }
            case 22: {
                HistoryRepository this$0 = (HistoryRepository) this.target;
                BookModel model = (BookModel) obj;
                // The BookModel is mapped to a history entity and the save call's result is
                // returned as the mapped value.
                return this$0.getContainer().database.saveHistory(EntityMapper.mapBookModel(model));
            }
            case 23: {
                UserSessionManager coreStore = (UserSessionManager) this.target;
                // Balance is fetched and BalanceConsumer runs on success before BalanceMapper,
                // built from the incoming value, maps it; ErrorMapper turns any failure into a
                // value, so the returned Single does not signal the error.
                Single balance = coreStore.api.getService().getBalance();
                BalanceConsumer balanceConsumer = new BalanceConsumer(coreStore, 1);
                Single mapped = new SingleDoOnSuccess<>(balance, balanceConsumer).map(new BalanceMapper(obj, 1));
                ErrorMapper errorMapper = new ErrorMapper(obj, 1);
                return new SingleOnErrorReturn<>(mapped, errorMapper, null);
            }
            default:
                // Other kinds return target itself for every input.
                return this.target;
        }
    }

    /**
     * Builds a single interceptor: a live ActiveConnection when the gate reports the request
     * context available, otherwise a Fallback.Offline for the same context.
     */
    public final Interceptor[] interceptors() {
        RequestContext requestContext = (RequestContext) this.target;
        Interceptor[] result = new Interceptor[1];
        ConnectionGate connectionGate = ConnectionGate.INSTANCE;
        result[0] = connectionGate.isAvailable(requestContext) ? new ActiveConnection(connectionGate.connectionFor(requestContext), requestContext) : new Fallback.Offline(requestContext);
        return result;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 10 returns the snapshot's capture, 11 clears the dispatcher's scheduler, and
            // any other kind copies every item of the Sync source into its sink with 1, returning
            // null.
            case 10:
                return ((Snapshot) this.target).capture();
            case 11:
                ((Dispatcher) this.target).scheduler.clear();
                return null;
            default: {
                Sync sync = (Sync) this.target;
                for (Entry entry : sync.source.items()) {
                    sync.sink.write(entry, 1);
                }
                return null;
            }
        }
    }

    /**
     * Reduces a LibraryState with one LibraryAction into the next state; ShowMessage and
     * RemoveBook also push a LibraryEvent to uiEventSubject, and an unmatched action throws
     * NoWhenBranchMatchedException.
     */
    public final Object reduce(Object obj, Object obj2) {
        BaseViewModel this$0 = (LibraryViewModel) this.target;
        LibraryState state = (LibraryState) obj;
        LibraryAction change = (LibraryAction) obj2;
        Objects.toString(change);
        // Reset sets the status to Loading.
        if (Objects.equals(change, LibraryAction.Reset.INSTANCE)) {
            state = LibraryState.copy$default(state, ResourceStatus.Loading.INSTANCE, false, null, 0, 30);
        } else if (change instanceof LibraryAction.ItemsLoaded) {
            ResourceStatus.Success success = ResourceStatus.Success.INSTANCE;
            LibraryAction.ItemsLoaded loaded = (LibraryAction.ItemsLoaded) change;
            // A page of fewer than 10 items gives load state 3, otherwise 0: 7 items give 3, 10
            // give 0.
            int loadState = loaded.items.size() < 10 ? 3 : 0;
            state = state.update(success, false, loaded.hasMore, loaded.items, loadState);
        } else if (change instanceof LibraryAction.LoadFailed) {
            LibraryAction.LoadFailed failed = (LibraryAction.LoadFailed) change;
            state = LibraryState.copy$default(state, new ResourceStatus.Failure(failed.status, failed.message), false, null, 0, 28);
        } else if (Objects.equals(change, LibraryAction.Reload.INSTANCE)) {
            // Reload keeps the status and only sets the boolean flag to true.
            state = LibraryState.copy$default(state, null, true, null, 0, 29);
        } else {
            if (change instanceof LibraryAction.Unknown) {
                throw null;
            }
            if (Objects.equals(change, LibraryAction.FirstPage.INSTANCE)) {
                // FirstPage records 1 as the load state and LoadMore below records 2.
                state = LibraryState.copy$default(state, null, false, null, 1, 15);
            } else if (change instanceof LibraryAction.ItemsAppended) {
                LibraryAction.ItemsAppended appended = (LibraryAction.ItemsAppended) change;
                int loadState = appended.items.size() < 10 ? 3 : 0;
                // The existing items come before the appended ones, so list order follows load
                // order.
                LinkedItems items = new LinkedItems<>();
                items.addAll(state.items);
                items.addAll(appended.items);
                state = LibraryState.copy$default(state, null, false, ListUtils.build(items), loadState, 7);
            } else if (change instanceof LibraryAction.LoadMore) {
                state = LibraryState.copy$default(state, null, false, null, 2, 15);
            } else if (change instanceof LibraryAction.RemoveBook) {
                // Removed is emitted before filtering, for every RemoveBook, regardless of how
                // many items remain.
                this$0.uiEventSubject.onNext(new LibraryEvent.Removed());
                Iterable items = state.items;
                ArrayList remaining = new ArrayList<>();
                for (Object item : items) {
                    // Every item with the removed bookId is dropped; when none match, the list
                    // keeps all items.
                    if (!Objects.equals(((LibraryItem) item).bookId, ((LibraryAction.RemoveBook) change).bookId)) {
                        remaining.add(item);
                    }
                }
                state = LibraryState.copy$default(state, null, false, remaining, 0, 23);
            } else {
                // ShowMessage only emits an event and returns the state unchanged.
                if (!(change instanceof LibraryAction.ShowMessage)) {
                    throw new NoWhenBranchMatchedException();
                }
                LibraryAction.ShowMessage showMessage = (LibraryAction.ShowMessage) change;
                this$0.uiEventSubject.onNext(new LibraryEvent.Message(showMessage.status, showMessage.message));
            }
        }
        return state;
    }

    /**
     * Kind 14 binds the ModelHost held in target; any other kind binds target as a HostView.
     */
    public final void bindTo(Object obj) {
        switch (this.kind) {
            case 14: {
                ModelHost modelHost = (ModelHost) this.target;
                ModelBuilder.ModelBinder modelBinder = (ModelBuilder.ModelBinder) obj;
                modelBinder.bindModelHost(modelHost);
                return;
            }
            default: {
                HostView hostView = (HostView) this.target;
                ((ModelBuilder.ModelBinder) obj).bindHostView(hostView);
                return;
            }
        }
    }

    /**
     * Objects.equals makes this null-safe: a null key matches only a null candidate.
     */
    public final boolean matchesKey(Object obj) {
        String key = (String) this.target;
        String candidate = (String) obj;
        return Objects.equals(candidate, key);
    }

    @Override
    public final void onDeepLinking(DeepLinkResult result) {
        // VideoApp's AppsFlyer deep-link handling (VideoApp.onDeepLinking).
        ((VideoApp) this.target).onDeepLinking(result);
    }

    /**
     * kind must agree with the type of target, since each branch casts target unchecked.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The URI and map are ignored; the interceptor depends only on the RequestContext held in
     * target.
     */
    public final Interceptor[] createInterceptors(Uri uri, Map map) {
        return interceptors();
    }
}
