/*
 * Bundles many small callbacks into one class: the int kind chosen at construction selects the
 * branch that runs and the type that target is cast to. then() either turns a cloud-messaging
 * reply Bundle into a registration string (any kind but 14) or copies a Task's outcome into a
 * TaskCompletionSource (kind 14). apply() maps history pages or refreshes the user, and accept()
 * pushes results into view models, fragments and the local user table. invoke() and a() ignore
 * kind and rely only on target's type. target is cast without a check, so a kind paired with the
 * wrong target type fails with ClassCastException when the callback fires.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.catalog.CatalogFragment;
import app.catalog.CatalogViewModel;

import com.lorsania.app.R;
import com.lorsania.app.fragments.SplashRecommendScreen;
import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.history.HistoryViewModel;
import com.lorsania.app.fragments.library.LibraryScreen;
import com.lorsania.app.fragments.library.LibraryViewState;
import com.elritix.data.database.AppDatabase;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.AvatarDataModel;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.model.UploadAvatarModel;

import app.bookshelf2.ShapeRenderer;

import app.binding.CatalogPageBinding;
import app.binding.HomePageBinding;
import app.binding.MessageListBinding;

import storage.DatabaseHolder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import app.db.entity.UserEntity;

import app.store2.ExchangeViewModel;

import externalweb.ReportViewModel;

import group.deny.app.data.worker.ActFetcherWorker;
import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.feedback.user.UserFeedBackFragment;
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import group.video.common.ui.message.NotificationController;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.widgets.DefaultStateHelper;

import app.home.HomeFragment;
import app.home.HomeViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import mapper.UserMapper;

import app.mine.MineViewModel;

import app.model.Book;
import app.model.Message;
import app.model.MessageData;
import app.model.MessageTypeList;
import app.model.NewMessage;
import app.model.Pagination;
import app.model.PopupAct;
import app.model.ReadLogItem;
import app.model.ReaderWelfare;
import app.model.ShareUnlockMessageData;

import app.notification.NotificationViewModel;

import app.listeners.VideoPlayerViewModel;

import prefs.AppPrefs;

import app.account.ActOperationRepository;
import app.account.AuthRepository;
import app.account.UserRepositoryImpl;

import resource.Resource;
import resource.ResourceStatus;

import app.payment.ShareViewModel;

import app.data.AppDataAccessor;


/**
 * Implements four single-method interfaces at once, so one instance can be handed to RxJava
 * (Consumer, Function), ExoPlayer's ListenerSet or a Play services Task chain; which method runs
 * depends on where the instance is registered.
 */
public final class MultiCallback implements Consumer<Object>, Function<Object, Object>, ListenerSet.Event<Object>, Continuation<Object, Object> {

    /**
     * Selects the branch inside then(), apply() and accept(); a value no case matches falls to
     * that method's default branch, e.g. apply() treats any kind other than 2 or 3 as the
     * MineViewModel case.
     */
    public final int kind;
    /**
     * Receiver captured for the callback; its runtime type must be the one the branch for kind
     * casts it to.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public MultiCallback(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    /**
     * Task continuation; any throwable raised inside, including checked IOExceptions, is rethrown
     * through sneakyThrow, so it escapes even though this override declares no checked exceptions.
     */
    @Override
    public final Object then(Task<Object> task) {
        try {
            int i10 = this.kind;
            // Every kind except 14 takes the Rpc reply path.
            if (i10 != 14) {
                Rpc rpc = (Rpc) this.target;
                // Dereferences target, so a null Rpc fails here with NullPointerException before
                // the task result is read.
                rpc.getClass();
                // getResult(IOException.class) rethrows a failure that is an IOException as it is;
                // any other failure surfaces as a RuntimeExecutionException.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                // A reply with no Bundle is reported as SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are tried in order registration_id, then unregistered, then error; e.g. a
                // reply holding only unregistered returns that value, error=RST raises
                // INSTANCE_ID_RESET, and any other error text becomes the exception message.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String string2 = bundle.getString("error");
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        Objects.toString(bundle);
                        new Throwable();
                        // A Bundle with none of the three keys is also reported as
                        // SERVICE_NOT_AVAILABLE.
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }

            // Kind 14 forwards the task's outcome, so whoever waits on source's task sees the same
            // result or the same exception.
            TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) this.target;
            if (task.isSuccessful()) {
                source.setResult(task.getResult());
            } else {
                Exception i12 = task.getException();
                // Fails with NullPointerException if a failed task reports no exception, so null
                // is never passed to setException.
                i12.getClass();
                source.setException(i12);
            }
            // Kind 14 yields null, because the outcome travels through source instead of the
            // return value.
            return null;
        } catch (Throwable th2) {
            // sneakyThrow is typed to return RuntimeException only so this line compiles as a
            // throw; it never returns.
            throw sneakyThrow(th2);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 2 and 3 build history states; every other kind refreshes the user.
        int i10 = this.kind;
        switch (i10) {
            // Turns a page-change intent into a stream of history states for that page.
            case 2:
                HistoryViewModel historyViewModel = (HistoryViewModel) this.target;
                HistoryAction.PageChanged pageChanged = (HistoryAction.PageChanged) obj;
                x3.a_2.l(historyViewModel, "this$0");
                x3.a_2.l(pageChanged, "intent");
                // A failed fetch becomes Failed with code 0 and the error's message ("null" if it
                // has none), so the error ends this inner stream normally instead of reaching the
                // subscriber as an error.
                Observable<HistoryAction2> pageResult = historyViewModel.getRepository().history(pageChanged.getPage())
                        .map(page -> (HistoryAction2) new HistoryAction2.Loaded(page.getList(), page.getNext()))
                        .onErrorReturn(error -> new HistoryAction2.Failed(0, String.valueOf(error.getMessage())));
                // Refresh is emitted before any fetched result, so the screen can enter its
                // loading state first.
                return pageResult.startWith(HistoryAction2.Refresh.INSTANCE);

            // Marks each history item by whether its book id, as a string, appears in checkResult;
            // e.g. with checkResult ["12"], the item with book id 12 gets true as its last copy
            // argument and every other item gets false.
            case 3:
                Pagination pagination = (Pagination) this.target;
                List<String> list = (List) obj;
                x3.a_2.l(pagination, "$historys");
                x3.a_2.l(list, "checkResult");
                // Unchecked cast: the page data must hold ReadLogItem elements, or the loop below
                // throws ClassCastException.
                Iterable<ReadLogItem> items = (Iterable<ReadLogItem>) pagination.getData();
                ArrayList<ReadLogItem> arrayList = new ArrayList<>();
                // Copies every item in order, keeping all other fields; an empty page yields an
                // empty Loaded list.
                for (ReadLogItem item : items) {
                    arrayList.add(item.copy(item.getBookId(), item.getBookName(), item.getChapterId(), item.getChapterTitle(),
                            item.getChapterCode(), item.getPosition(), item.getReadTime(), item.getBookCover(), item.getSection(),
                            item.getLastChapterId(), item.getLastChapterCode(), item.getLastChapterTitle(),
                            list.contains(String.valueOf(item.getBookId()))));
                }
                // The page to ask for next becomes the state's next page; none (the last page) is 0.
                return new HistoryAction2.Loaded(arrayList, pagination.getNext() != null ? pagination.getNext() : 0);
            // Any other kind ignores the emitted Integer and fetches the latest user.
            default:
                MineViewModel mineViewModel = (MineViewModel) this.target;
                Integer num = (Integer) obj;
                x3.a_2.l(mineViewModel, "this$0");
                x3.a_2.l(num, "it");
                // ignoreElement drops the fetched value and onErrorComplete turns a failure into
                // plain completion, so a failed refresh never errors the stream it is merged into.
                return mineViewModel.getUserRepository().fetchLatest().ignoreElement().onErrorComplete();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Delivers the captured PlaybackParameters to each Player.EventListener the set calls this
        // with; kind is not consulted.
        PlaybackParameters parameters = (PlaybackParameters) this.target;
        ((Player.EventListener) obj).onPlaybackParametersChanged(parameters);
    }

    /**
     * Ranking: 1 if the codec accepts the candidate, 0 if not, and -1 if the check throws. A
     * throwing codec therefore ranks below a rejecting one.
     */
    // MediaCodecUtil.ScoreProvider (its interface) is package-private in ExoPlayer, so this is a plain method.
    public final int a(Object obj) {
        // target is the one format being matched and obj the codec under test, so a single
        // instance can rank many codecs for the same format.
        Format candidate = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        try {
            return codecInfo.isFormatSupported(candidate) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 is handled by the outer switch; every other kind goes to the inner switch, whose
        // default branch treats obj as a Throwable.
        int i10 = this.kind;
        // str stays null unless case 19 finds an avatar URL; z9 is case 6's reload flag and starts
        // true.
        String str = null;
        boolean z9 = true;

        switch (i10) {
            // Removes the splash fragment through its parent manager; commit() schedules the
            // removal rather than running it at once.
            case 1:
                SplashRecommendScreen splashRecommendScreen = (SplashRecommendScreen) this.target;
                x3.a_2.l(splashRecommendScreen, "this$0");
                FragmentManager parentFragmentManager = splashRecommendScreen.getParentFragmentManager();
                parentFragmentManager.beginTransaction().remove(splashRecommendScreen).commit();
                return;
            default:

                switch (i10) {
                    case 4:
                        // Hands each new library state to the companion's handler together with
                        // the screen.
                        LibraryScreen.Companion.handleState((LibraryScreen) this.target, (LibraryViewState) obj);
                        return;
                    case 5:
                        // Stores the book on the view model before emitting it, so a subscriber
                        // reacting to sourceSubject can already read playSource.
                        VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) this.target;
                        Book bookDetail = (Book) obj;
                        x3.a_2.l(videoPlayerViewModel, "this$0");
                        videoPlayerViewModel.playSource = bookDetail;
                        videoPlayerViewModel.sourceSubject.onNext(bookDetail);
                        return;
                    // Publishes the book info first, then loads chapters.
                    case 6:
                        CatalogViewModel catalogViewModel = (CatalogViewModel) this.target;
                        Book book = (Book) obj;
                        x3.a_2.l(catalogViewModel, "this$0");
                        catalogViewModel.getBookInfo().onNext(book);
                        // The flag passed to loadChapters is true unless the book's update time
                        // equals its latest chapter update; e.g. equal times give
                        // loadChapters(false).
                        if (book.getUpdateTime() == book.getLatestChapterUpdate()) {
                            z9 = false;
                        }
                        catalogViewModel.loadChapters(z9);
                        return;
                    case 7:
                        CatalogFragment catalogFragment = (CatalogFragment) this.target;
                        kotlin.Pair pair = (kotlin.Pair) obj;
                        x3.a_2.l(catalogFragment, "this$0");
                        CatalogPageBinding catalogPageBinding = catalogFragment.binding;
                        if (catalogPageBinding == null) {
                            x3.a_2.F("mBinding");
                            throw null;
                        }
                        View addLibLayout = catalogPageBinding.addLibLayout;
                        x3.a_2.k(addLibLayout, "mBinding.addLibLl");
                        // Shows the add-to-library layout only when the pair's second value is
                        // false: true ^ true is false and gives 8 (GONE), while false ^ true gives
                        // 0 (VISIBLE).
                        addLibLayout.setVisibility(((Boolean) pair.getSecond()).booleanValue() ^ true ? 0 : 8);
                        return;
                    case 8:
                        // Share is enabled only when the share switch is open and the user's
                        // share-unlock balance is above 0.
                        ShareViewModel shareViewModel = (ShareViewModel) this.target;
                        ShareUnlockMessageData it2 = (ShareUnlockMessageData) obj;
                        x3.a_2.l(shareViewModel, "this$0");
                        BehaviorSubject<Boolean> behaviorSubject = shareViewModel.getShareEnabled();
                        ReaderWelfare readerWelfare = it2.getShareSwitch();
                        boolean z10;
                        if (readerWelfare != null) {
                            z10 = readerWelfare.isOpen();
                        } else {
                            // With no switch in the reply, the stored system_share preference
                            // decides, defaulting to false; AppPrefs.mPreferences2 must be set
                            // before this case runs.
                            SharedPreferences preferences = AppPrefs.mPreferences2;
                            if (preferences == null) {
                                x3.a_2.F("mPreferences2");
                                throw null;
                            }
                            z10 = preferences.getBoolean("system_share", false);
                        }
                        // E.g. an open switch with balance 0 emits false, balance 3 emits true,
                        // and a closed switch emits false whatever the balance.
                        behaviorSubject.onNext(!z10 ? false : it2.getUserShareUnlockBalance() > 0);
                        return;
                    case 17:
                        AuthRepository authRepositoryImpl = (AuthRepository) this.target;
                        AuthModel it3 = (AuthModel) obj;
                        x3.a_2.l(authRepositoryImpl, "this$0");
                        x3.a_2.k(it3, "it");
                        // Builds one entity from the auth reply's user and token, writes it
                        // through the user DAO, then hands the same entity to the store's
                        // updateUser, in that order.
                        UserEntity userEntity = UserMapper.INSTANCE.toEntity(it3.getUser(), it3.getToken());
                        authRepositoryImpl.getStore().database().userDao().drawWith(userEntity);
                        authRepositoryImpl.getStore().updateUser(userEntity);
                        return;
                    case 18:
                        // Ignores the recommendation model: clears the session, then marks the
                        // current user row checkedIn and writes it back.
                        ActOperationRepository actOperationRepositoryImpl = (ActOperationRepository) this.target;
                        DialogRecommendModel dialogRecommendModel = (DialogRecommendModel) obj;
                        x3.a_2.l(actOperationRepositoryImpl, "this$0");
                        actOperationRepositoryImpl.getStore().clearSession();
                        ShapeRenderer userDao = actOperationRepositoryImpl.getStore().database().userDao();
                        UserEntity b10 = userDao.getCurrent();
                        // With no current user nothing is written, though the session has already
                        // been cleared.
                        if (b10 != null) {
                            b10.checkedIn = true;
                            userDao.removeLayer(b10);
                        }
                        return;
                    case 19:
                        // Changes the current user's avatar only when the upload reply carries
                        // avatar data with a non-null URL and a current user row exists.
                        UserRepositoryImpl userRepositoryImpl = (UserRepositoryImpl) this.target;
                        UploadAvatarModel it4 = (UploadAvatarModel) obj;
                        x3.a_2.l(userRepositoryImpl, "this$0");
                        AppDataAccessor appDataAccessor = userRepositoryImpl.container.db;
                        AvatarDataModel avatarDataModel = it4.avatarData;
                        if (avatarDataModel != null) {
                            str = avatarDataModel.getAvatarUrl();
                        }
                        // Fails with NullPointerException if the container has no data accessor,
                        // even when the URL is null.
                        Objects.requireNonNull(appDataAccessor);
                        if (str != null) {
                            ShapeRenderer userDao2 = appDataAccessor.holder.database.userDao();
                            UserEntity b11 = userDao2.getCurrent();
                            if (b11 != null) {
                                b11.avatar = str;
                                userDao2.removeLayer(b11);
                            }
                        }
                        return;
                    case 20:
                        // Requests a Glide preload for each popup image using the worker's
                        // application context; an empty list does nothing.
                        ActFetcherWorker this$0 = (ActFetcherWorker) this.target;
                        List it5 = (List) obj;
                        x3.a_2.k(it5, "it");
                        Iterator it6 = it5.iterator();
                        while (it6.hasNext()) {
                            com.bumptech.glide.Glide.with(this$0.getApplicationContext()).load(((PopupAct) it6.next()).getImage()).preload();
                        }
                        return;
                    case 21:
                        ExchangeViewModel exchangeViewModel = (ExchangeViewModel) this.target;
                        x3.a_2.l(exchangeViewModel, "this$0");
                        // Pushes the balance list unchanged into the balance state subject.
                        exchangeViewModel.getBalanceState().onNext((List) obj);
                        return;
                    case 22:
                        ReportViewModel feedBackViewModel = (ReportViewModel) this.target;
                        x3.a_2.l(feedBackViewModel, "this$0");
                        // Forwards the report result as-is to the result subject.
                        feedBackViewModel.getResultSubject().onNext((Resource) obj);
                        return;
                    case 23:
                        UserFeedBackFragment this$02 = (UserFeedBackFragment) this.target;
                        x3.a_2.l(this$02, "this$0");
                        // Ignores obj and reloads feedback starting from 0.
                        this$02.getViewModel().loadFeedBack(0);
                        return;
                    case 24:
                        // Shows the floating continue-reading card only for a non-empty list,
                        // filling it from the first item.
                        HomeFragment homeFragment = (HomeFragment) this.target;
                        List list4 = (List) obj;
                        x3.a_2.l(homeFragment, "this$0");
                        x3.a_2.k(list4, "it");
                        // An empty list hides the card and leaves selectedBook as it was.
                        if (list4.isEmpty()) {
                            androidx.viewbinding.ViewBinding viewBinding = homeFragment.getBinding();
                            x3.a_2.i(viewBinding);
                            ((HomePageBinding) viewBinding).homeFloat.container.setVisibility(View.GONE);
                        } else {
                            androidx.viewbinding.ViewBinding viewBinding2 = homeFragment.getBinding();
                            x3.a_2.i(viewBinding2);
                            ((HomePageBinding) viewBinding2).homeFloat.container.setVisibility(View.VISIBLE);
                            // selectedBook is set before the reads below, so their null checks see
                            // this item.
                            homeFragment.selectedBook = (ReadLogItem) list4.get(0);
                            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(homeFragment.requireContext());
                            ReadLogItem readLogItem = homeFragment.selectedBook;
                            if (readLogItem == null) {
                                x3.a_2.F("mBook");
                                throw null;
                            }
                            // The cover shows place_holder_cover while loading and default_cover
                            // on failure, and cross-fades in once loaded.
                            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = requests.load(readLogItem.getBookCover())
                                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
                            androidx.viewbinding.ViewBinding viewBinding3 = homeFragment.getBinding();
                            x3.a_2.i(viewBinding3);
                            request.into(((HomePageBinding) viewBinding3).homeFloat.bookCover);
                            androidx.viewbinding.ViewBinding viewBinding4 = homeFragment.getBinding();
                            x3.a_2.i(viewBinding4);
                            TextView textView = ((HomePageBinding) viewBinding4).homeFloat.bookName;
                            ReadLogItem readLogItem2 = homeFragment.selectedBook;
                            if (readLogItem2 == null) {
                                x3.a_2.F("mBook");
                                throw null;
                            }
                            textView.setText(readLogItem2.getBookName());
                            androidx.viewbinding.ViewBinding viewBinding5 = homeFragment.getBinding();
                            x3.a_2.i(viewBinding5);
                            TextView textView2 = ((HomePageBinding) viewBinding5).homeFloat.continueRead;
                            String string = homeFragment.getString(R.string.main_float_continue);
                            x3.a_2.k(string, "getString(R.string.main_float_continue)");
                            Object[] objArr = new Object[1];
                            ReadLogItem readLogItem3 = homeFragment.selectedBook;
                            if (readLogItem3 == null) {
                                x3.a_2.F("mBook");
                                throw null;
                            }
                            // The chapter code is the single argument inserted into the
                            // main_float_continue format string.
                            objArr[0] = readLogItem3.getChapterCode();
                            String format = String.format(string, Arrays.copyOf(objArr, 1));
                            x3.a_2.k(format, "format(this, *args)");
                            textView2.setText(format);
                        }
                        return;
                    case 25:
                        // Forwards the groups result as-is to the groups subject.
                        HomeViewModel homeViewModel = (HomeViewModel) this.target;
                        x3.a_2.l(homeViewModel, "this$0");
                        homeViewModel.getGroupsSubject().onNext((Resource) obj);
                        return;
                    case 26:
                        // Ignores obj and asks the payment client to query purchases again.
                        IPaymentClient client = (IPaymentClient) this.target;
                        x3.a_2.l(client, "$client");
                        client.queryPurchases();
                        return;
                    case 27:
                        // Handles one page of messages: re-arms load-more and stops the refresh
                        // spinner, then on Success updates header badges, the list and the toolbar
                        // menu, and on Failure shows the error state; any other status changes
                        // nothing more.
                        NotificationFragment this$03 = (NotificationFragment) this.target;
                        Resource it9 = (Resource) obj;
                        x3.a_2.l(this$03, "this$0");
                        x3.a_2.k(it9, "it");
                        LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = this$03.scrollListener;
                        if (loadMoreRecyclerViewScrollListener == null) {
                            x3.a_2.F("loadMoreListener");
                            throw null;
                        }
                        // Done before the status is checked, so load-more is re-armed and the
                        // spinner stopped even after a failure.
                        loadMoreRecyclerViewScrollListener.setHasMoreData(true);
                        androidx.viewbinding.ViewBinding viewBinding6 = this$03.getBinding();
                        x3.a_2.i(viewBinding6);
                        ((MessageListBinding) viewBinding6).messageListRefresh.setRefreshing(false);
                        ResourceStatus resourceStatus = it9.status;
                        if (x3.a_2.g(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                            MessageData messageData = (MessageData) it9.data;
                            // A Success with null data returns without touching any state helper.
                            if (messageData != null) {
                                Iterable<MessageTypeList> list5 = (Iterable<MessageTypeList>) messageData.getTypeList();
                                // Header badges are refreshed only while the fragment shows
                                // message type 2.
                                if (this$03.getMessageType() == 2) {
                                    androidx.viewbinding.ViewBinding viewBinding7 = this$03.getBinding();
                                    x3.a_2.i(viewBinding7);
                                    View view = ((MessageListBinding) viewBinding7).header.clWriter;
                                    x3.a_2.k(view, "mBinding.header.clWriter");
                                    MessageTypeList writerType = null;
                                    // The writer row is shown only if some entry has type 5.
                                    for (MessageTypeList candidate : list5) {
                                        if (candidate.getType() == 5) {
                                            writerType = candidate;
                                            break;
                                        }
                                    }
                                    view.setVisibility(writerType != null ? 0 : 8);
                                    // Type 2 has no unread badge in the header.
                                    ArrayList<MessageTypeList> shownTypes = new ArrayList<>();
                                    for (MessageTypeList candidate : list5) {
                                        if (candidate.getType() != 2) {
                                            shownTypes.add(candidate);
                                        }
                                    }
                                    // Badge mapping: 1 system, 3 comment, 4 follow, 5 writer,
                                    // anything else system; e.g. an entry of type 7 also writes
                                    // into the system badge, overwriting type 1's count if it
                                    // comes later.
                                    for (MessageTypeList next2 : shownTypes) {
                                        int i15 = next2.getType();
                                        TextView textView3;
                                        if (i15 == 1) {
                                            androidx.viewbinding.ViewBinding viewBinding8 = this$03.getBinding();
                                            x3.a_2.i(viewBinding8);
                                            textView3 = ((MessageListBinding) viewBinding8).header.tvSystemUnread;
                                        } else if (i15 == 3) {
                                            androidx.viewbinding.ViewBinding viewBinding9 = this$03.getBinding();
                                            x3.a_2.i(viewBinding9);
                                            textView3 = ((MessageListBinding) viewBinding9).header.tvCommentUnread;
                                        } else if (i15 == 4) {
                                            androidx.viewbinding.ViewBinding viewBinding10 = this$03.getBinding();
                                            x3.a_2.i(viewBinding10);
                                            textView3 = ((MessageListBinding) viewBinding10).header.tvFollowUnread;
                                        } else if (i15 != 5) {
                                            androidx.viewbinding.ViewBinding viewBinding11 = this$03.getBinding();
                                            x3.a_2.i(viewBinding11);
                                            textView3 = ((MessageListBinding) viewBinding11).header.tvSystemUnread;
                                        } else {
                                            androidx.viewbinding.ViewBinding viewBinding12 = this$03.getBinding();
                                            x3.a_2.i(viewBinding12);
                                            textView3 = ((MessageListBinding) viewBinding12).header.tvWriterUnread;
                                        }
                                        x3.a_2.k(textView3, "when (messageTypeList.ty…Root.tvSystemUnread\n    }");
                                        // Counts of 99 or more read "99+", e.g. 150 shows 99+ and
                                        // 42 shows 42; the badge is hidden when the count is 0 or
                                        // less.
                                        if (next2.getUnreadNum() >= 99) {
                                            textView3.setText("99+");
                                        } else {
                                            textView3.setText(String.valueOf(next2.getUnreadNum()));
                                        }
                                        textView3.setVisibility(next2.getUnreadNum() > 0 ? 0 : 8);
                                    }
                                }
                                List<NewMessage> list6 = messageData.getList();
                                // A null or empty message list shows the list's empty state and
                                // leaves the selection and controller untouched.
                                if (list6 == null || list6.isEmpty()) {
                                    DefaultStateHelper defaultStateHelper = this$03.secondaryStateHelper;
                                    if (defaultStateHelper == null) {
                                        x3.a_2.F("mListStateHelper");
                                        throw null;
                                    }
                                    defaultStateHelper.showEmpty();
                                } else {
                                    // Replaces the selection with every message id on this page,
                                    // so all shown messages start selected; repeated ids collapse
                                    // in the Set.
                                    this$03.getSelectedIds().clear();
                                    Set<Integer> selectedIds = this$03.getSelectedIds();
                                    List<NewMessage> list7 = messageData.getList();
                                    ArrayList<Integer> idList = new ArrayList<>();
                                    for (NewMessage message : list7) {
                                        idList.add(Integer.valueOf(message.getId()));
                                    }
                                    selectedIds.addAll(idList);
                                    DefaultStateHelper defaultStateHelper2 = this$03.secondaryStateHelper;
                                    if (defaultStateHelper2 == null) {
                                        x3.a_2.F("mListStateHelper");
                                        throw null;
                                    }
                                    defaultStateHelper2.showContent();
                                    NotificationController notificationController = this$03.notificationController;
                                    if (notificationController == null) {
                                        x3.a_2.F("controller");
                                        throw null;
                                    }
                                    // Gives the controller the full message list, after the list
                                    // state helper has switched to content.
                                    notificationController.setData(messageData.getList());
                                    androidx.viewbinding.ViewBinding viewBinding13 = this$03.getBinding();
                                    x3.a_2.i(viewBinding13);
                                    ((MessageListBinding) viewBinding13).toolbar.getMenu().getItem(0).setVisible(true);
                                }
                                // Once data is present the main state helper shows content whether
                                // or not the list was empty.
                                DefaultStateHelper defaultStateHelper3 = this$03.primaryStateHelper;
                                if (defaultStateHelper3 != null) {
                                    defaultStateHelper3.showContent();
                                    return;
                                } else {
                                    x3.a_2.F("mStateHelper");
                                    throw null;
                                }
                            }
                            return;
                        } else if (resourceStatus instanceof ResourceStatus.Failure) {
                            DefaultStateHelper defaultStateHelper4 = this$03.primaryStateHelper;
                            if (defaultStateHelper4 != null) {
                                defaultStateHelper4.showError();
                                return;
                            } else {
                                x3.a_2.F("mStateHelper");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    // Any kind not matched above, such as 2, 3 or 9 through 16, lands here and
                    // treats obj as a Throwable.
                    default:
                        NotificationViewModel notificationViewModel = (NotificationViewModel) this.target;
                        Throwable it18 = (Throwable) obj;
                        x3.a_2.l(notificationViewModel, "this$0");
                        PublishSubject<Message> publishSubject = notificationViewModel.getSystemNotifications();
                        x3.a_2.k(it18, "it");
                        // Publishes the mapped error's code and description as a Message whose
                        // third field is empty.
                        publishSubject.onNext(new Message(mappers.ModelMappers.errorModel(it18).getCode(), mappers.ModelMappers.errorModel(it18).getDesc(), ""));
                        return;
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
