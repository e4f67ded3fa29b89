package app.content2;

import android.content.ClipData;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;

import androidx.compose.ui.platform.a0_2;
import androidx.core.content.ContextCompat;
import androidx.work.Data;

import api.service.ComicApi;
import api.service.ReaderApi;

import app.account.ActSplashRepository;
import app.account.HistoryRepository;
import app.account.LocalUserRepository;
import app.account.UserSessionManager;
import app.billing.SkuItem;
import app.binding.ExchangeMissionBinding;
import app.binding.FeedBackBinding;
import app.binding.FeedDetailBinding;
import app.binding.SplashActiveBinding;
import app.bookshelf.CloudReadLogSyncTask;
import app.callbacks2.TaskRunner;
import app.catalog.CatalogViewModel;
import app.data.AppDataAccessor;
import app.db.entity.BookInfo;
import app.db.entity.BookLabel;
import app.db.entity.PopupAct;
import app.db.entity.ReadLogRecord;
import app.home.HomeFragment;
import imageloader.ImageLoader;
import app.listeners.VideoPlayerViewModel;
import app.mapper.ModelMapper;
import app.model.ActOperation;
import app.model.Message;
import app.model.PaymentResult;
import app.model.PurchaseProduct;
import app.model.ReadLog;
import app.model.ShareUnlockMessage;
import app.model.User;
import app.model.UserBadge;
import app.model.VipDailyRewards;
import app.navigation.NetworkErrorHandler;
import app.payment.ShareViewModel;
import app.payment2.CompleteOrder;
import app.payment2.ProductSku;
import resource.Resource;
import resource.ResourceStatus;
import storage.DatabaseHolder;
import app.text.HashHelper;
import app.ui.DimenUtils;
import ui.textevent.TextViewAfterTextChangeEvent;

import b8.a1_2;
import b8.c1_2;
import b8.z_2;

import bookshelf.BookShelfSyncMapper;

import com.bumptech.glide.l_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsania.app.MainActivity;
import com.lorsania.app.fragments.SplashRecommendScreen;
import com.lorsania.app.fragments.history.ConverterRegistry;
import com.lorsania.app.fragments.library.LibraryErrorMapper;
import com.lorsania.app.fragments.library.LibraryIntent;
import com.lorsania.app.fragments.library.LibraryStateCombiner;
import com.lorsania.app.fragments.library.LibraryUiState;
import com.lorsania.app.fragments.library.LibraryViewModel;
import com.lorsania.app.fragments.rewards.RewardAction;
import com.lorsania.app.fragments.rewards.RewardEvent;
import com.lorsania.app.fragments.rewards.RewardEvent2;
import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.database.AppDatabase;
import com.elritix.data.network.model.PopupActListModel;
import com.elritix.data.network.model.PopupActModel;
import com.elritix.data.network.model.ReadLogItemModel;

import fi.q_2;

import gj.x_2;

import group.video.common.ui.exchange.ExchangeController;
import group.video.common.ui.exchange.ExchangeFragment;
import group.video.common.ui.feedback.detail.FeedBackDetailFragment;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import o9.o_2;

import app.view.c0_2;

import rj.t_2;

import ti.b0_2;
import ti.g_2;
import ti.r_2;

import app.content2.e_2;
import app.content2.f_2;

import x7.p_2;

// One callback object for many call sites; kind selects the handler that runs.
public final class CallbackDispatcher implements e_2, m.a_2, ki.d_2, ki.f_2, p_2.a_2, o_2.a_2, qd.a_2.a_3 {
    /**
     * Picks the branch in accept, apply and g; each kind expects its own owner and argument types,
     * and a mismatch fails with ClassCastException.
     */
    public final int kind;
    /**
     * Cast to a kind-specific type on each call; only the default apply branch accepts null.
     */
    public final Object owner;

    @Override
    public final void a(qd.b_2 provider) {
        sc.a_2 proxy = (sc.a_2) this.owner;
        Objects.requireNonNull(proxy);
        pc.a_2 connector = (pc.a_2) provider.get();
        DatabaseHolder holder = new DatabaseHolder(connector);
        sc.b_2 listener = new sc.b_2();
        pc.a_2.a_3 handle = connector.c("clx", listener);
        // Wiring happens only if a handle comes back for "clx" or, failing that, for "crash"; with
        // neither, the proxy and listener stay untouched.
        if ((handle == null ? connector.c("crash", listener) : handle) != null) {
            uc.d_2 receiver = new uc.d_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            uc.c_2 logger = new uc.c_2(holder);
            // Listener and proxy get the same receiver and logger together while the proxy's lock
            // is held.
            synchronized (proxy) {
                // Each element overwrites receiver.r, so only the last element of proxy.c is kept;
                // an empty collection leaves receiver.r unset.
                Iterator iterator = proxy.c.iterator();
                while (iterator.hasNext()) {
                    receiver.r = (vc.a_2) iterator.next();
                }
                listener.b = receiver;
                listener.a = logger;
                proxy.b = receiver;
                proxy.a = logger;
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 27: {
                final FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.owner;
                final Resource resource = (Resource) o;
                final int defaultValue = FeedBackDetailFragment.DEFAULT_VALUE;
                Objects.requireNonNull(feedBackDetailFragment);
                final ResourceStatus status = resource.status;
                // Success updates the list, Loading changes nothing, Ended only stops the spinner,
                // and Failure shows the error view only when no items are loaded.
                if (x3.a_2.g(status, ResourceStatus.Success.INSTANCE)) {
                    final DefaultStateHelper mStateHelper = feedBackDetailFragment.stateHelper;
                    if (mStateHelper == null) {
                        x3.a_2.F("mStateHelper");
                        throw null;
                    }
                    mStateHelper.showContent();
                    final List list = (List) resource.data;
                    if (list != null) {
                        final y3.a_2 mBinding = feedBackDetailFragment.binding;
                        x3.a_2.i(mBinding);
                        // When the refresh view's flag t is set, the spinner stops and the page
                        // replaces the list; otherwise the items are appended.
                        if (((FeedDetailBinding) mBinding).feedDetailRefresh.t) {
                            final y3.a_2 mBinding2 = feedBackDetailFragment.binding;
                            x3.a_2.i(mBinding2);
                            ((FeedDetailBinding) mBinding2).feedDetailRefresh.setRefreshing(false);
                            feedBackDetailFragment.adapter.setNewData(feedBackDetailFragment.toItems(list, true));
                        }
                        else {
                            final BaseQuickAdapter adapter = feedBackDetailFragment.adapter;
                            // toItems gets true only when the adapter is still empty, matching the
                            // replace branch.
                            adapter.addData(feedBackDetailFragment.toItems(list, adapter.getData().isEmpty()));
                            feedBackDetailFragment.adapter.notifyDataSetChanged();
                        }
                    }
                    // Runs on every success, even when data is null, so load-more always leaves
                    // its loading state.
                    feedBackDetailFragment.adapter.loadMoreComplete();
                }
                else if (!x3.a_2.g(status, ResourceStatus.Loading.INSTANCE)) {
                    if (x3.a_2.g(status, ResourceStatus.Ended.INSTANCE)) {
                        final DefaultStateHelper mStateHelper2 = feedBackDetailFragment.stateHelper;
                        if (mStateHelper2 == null) {
                            x3.a_2.F("mStateHelper");
                            throw null;
                        }
                        mStateHelper2.showContent();
                        final y3.a_2 mBinding3 = feedBackDetailFragment.binding;
                        x3.a_2.i(mBinding3);
                        ((FeedDetailBinding) mBinding3).feedDetailRefresh.setRefreshing(false);
                    }
                    else if (status instanceof ResourceStatus.Failure) {
                        final y3.a_2 mBinding4 = feedBackDetailFragment.binding;
                        x3.a_2.i(mBinding4);
                        ((FeedDetailBinding) mBinding4).feedDetailRefresh.setRefreshing(false);
                        // A failure keeps any items already shown; the error view appears only
                        // over an empty list.
                        if (feedBackDetailFragment.adapter.getData().isEmpty()) {
                            final DefaultStateHelper mStateHelper3 = feedBackDetailFragment.stateHelper;
                            if (mStateHelper3 == null) {
                                x3.a_2.F("mStateHelper");
                                throw null;
                            }
                            mStateHelper3.showError();
                        }
                    }
                }
                return;
            }
            case 28: {
                final SubmitFeedBackFragment submitFeedBackFragment = (SubmitFeedBackFragment) this.owner;
                final TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) o;
                final int requestNone = SubmitFeedBackFragment.REQUEST_NONE;
                x3.a_2.l(submitFeedBackFragment, "this$0");
                final CharSequence editable = textViewAfterTextChangeEvent.editable;
                int length;
                if (editable != null) {
                    length = editable.length();
                }
                else {
                    length = 0;
                }
                // For example, 37 typed characters give "37/500"; null text counts as 0.
                final String countText = HashHelper.format(new Object[] { length }, 1, "%s/500", "format(this, *args)");
                final SpannableStringBuilder text = new SpannableStringBuilder(countText);
                // The last four characters are "/500", so only the count gets the accent colour:
                // "37/500" colours "37". Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(submitFeedBackFragment.requireContext(),
                        com.lorsania.app.R.color.colorAccent)), 0, countText.length() - 4, 18);
                final y3.a_2 mBinding5 = submitFeedBackFragment.binding;
                x3.a_2.i(mBinding5);
                ((FeedBackBinding) mBinding5).editCount.setText(text);
                final y3.a_2 mBinding6 = submitFeedBackFragment.binding;
                x3.a_2.i(mBinding6);
                ((FeedBackBinding) mBinding6).submit.setAlpha((length > 0) ? 1.0f : 0.4f);
                return;
            }
            case 20: {
                final ActSplashRepository actSplashRepository = (ActSplashRepository) this.owner;
                final PopupActListModel popupActListModel = (PopupActListModel) o;
                x3.a_2.l(actSplashRepository, "this$0");
                final AppDataAccessor database = actSplashRepository.store.database;
                final Iterable popupActs = popupActListModel.list;
                final ArrayList<PopupAct> list3 = new ArrayList<>(gj.m_2.P(popupActs, 10));
                for (final PopupActModel popupActModel : (Iterable<PopupActModel>) popupActs) {
                    x3.a_2.l(popupActModel, "<this>");
                    list3.add(new PopupAct(popupActModel.id, popupActModel.popPosition, popupActModel.title,
                            popupActModel.desc, popupActModel.image, popupActModel.url, popupActModel.startTime,
                            popupActModel.endTime, popupActModel.icon, gj.j_2.y(popupActModel.cancelRectF),
                            gj.j_2.y(popupActModel.confirmRectF), popupActModel.displayTime));
                }
                // The table is cleared before the insert, so afterwards it holds exactly the
                // fetched popups; an empty list leaves it empty.
                Objects.requireNonNull(database);
                ((AppDatabase) ((DatabaseHolder) database.primary).value).popupActDao().deleteAll();
                ((AppDatabase) ((DatabaseHolder) database.primary).value).popupActDao().insertAll(list3);
                return;
            }
            case 26: {
                final ExchangeFragment exchangeFragment = (ExchangeFragment) this.owner;
                final User user = (User) o;
                final int zeroCode = ExchangeFragment.ZERO_CODE;
                x3.a_2.l(exchangeFragment, "this$0");
                x3.a_2.k(user, "it");
                final y3.a_2 mBinding7 = exchangeFragment.binding;
                x3.a_2.i(mBinding7);
                ((ExchangeMissionBinding) mBinding7).missionRefresh.setRefreshing(false);
                if (!user.vipState) {
                    final y3.a_2 mBinding8 = exchangeFragment.binding;
                    x3.a_2.i(mBinding8);
                    ((ExchangeMissionBinding) mBinding8).toolbar.setTitle(exchangeFragment.getString(com.lorsania.app.R.string.join_member_title));
                    final y3.a_2 mBinding9 = exchangeFragment.binding;
                    x3.a_2.i(mBinding9);
                    ((ExchangeMissionBinding) mBinding9).exchangeTopView.setBackgroundResource(com.lorsania.app.R.drawable.bg_no_vip_top);
                }
                else {
                    final y3.a_2 mBinding10 = exchangeFragment.binding;
                    x3.a_2.i(mBinding10);
                    ((ExchangeMissionBinding) mBinding10).toolbar.setTitle(exchangeFragment.getString(com.lorsania.app.R.string.mine_vip_desc));
                    final y3.a_2 mBinding11 = exchangeFragment.binding;
                    x3.a_2.i(mBinding11);
                    ((ExchangeMissionBinding) mBinding11).exchangeTopView.setBackgroundResource(com.lorsania.app.R.drawable.bg_vip_top);
                }
                final ExchangeController controller = exchangeFragment.controller;
                if (controller == null) {
                    x3.a_2.F("_controller");
                    throw null;
                }
                controller.setPrivilegeInfo(user);
                return;
            }
            case 25: {
                final t_2 outputData = (t_2) this.owner;
                final VipDailyRewards vipDailyRewards = (VipDailyRewards) o;
                x3.a_2.l(outputData, "$outputData");
                final fj.g_2[] array5 = new fj.g_2[1];
                // Packs the reward as "amount,days,type"; for example, 50, 7 and 1 give "50,7,1".
                // Readers must split on commas in that order.
                final String output = vipDailyRewards.amount + "," + vipDailyRewards.days + "," + vipDailyRewards.type;
                array5[0] = new fj.g_2<>("OUTPUT_STR", output);
                final Data.Builder builder = new Data.Builder();
                while (i < 1) {
                    final fj.g_2 pair = array5[i];
                    ++i;
                    builder.put((String) pair.r, pair.s);
                }
                outputData.r = builder.build();
                return;
            }
            case 24: {
                final ReaderApi readerApi = (ReaderApi) this.owner;
                final Set set = (Set) o;
                // The set's contents are ignored; any emission resets progress.
                readerApi.resetProgress();
                return;
            }
            case 19: {
                final qj.l_2 action = (qj.l_2) this.owner;
                final MessageModel messageModel = (MessageModel) o;
                final NetworkErrorHandler networkErrorHandler = NetworkErrorHandler.instance;
                x3.a_2.l(action, "$action");
                x3.a_2.k(messageModel, "it");
                action.g(ModelMapper.toMessage(messageModel));
                return;
            }
            case 11: {
                final ShareViewModel shareViewModel = (ShareViewModel) this.owner;
                final Throwable t = (Throwable) o;
                x3.a_2.l(shareViewModel, "this$0");
                final dj.b_2<Resource<ShareUnlockMessage>> shareResultState = shareViewModel.shareResultState;
                x3.a_2.k(t, "it");
                // The throwable becomes a Failure state carrying its code and description, so
                // observers of shareResultState get the failure as a value.
                final int code = a0_2.J(t).code;
                final String desc = a0_2.J(t).desc;
                x3.a_2.l(desc, "desc");
                shareResultState.f(new Resource<>(new ResourceStatus.Failure(code, desc)));
                return;
            }
            case 8: {
                final CatalogViewModel catalogViewModel = (CatalogViewModel) this.owner;
                final User user2 = (User) o;
                x3.a_2.l(catalogViewModel, "this$0");
                catalogViewModel.stateEvents.f(user2);
                return;
            }
            case 5: {
                ((dj.a_2) this.owner).f((RewardAction) o);
                return;
            }
            case 3: {
                final SplashRecommendScreen splashRecommendScreen = (SplashRecommendScreen) this.owner;
                final ActOperation actOperation = (ActOperation) o;
                final int defaultFlag = SplashRecommendScreen.DEFAULT_FLAG;
                x3.a_2.l(splashRecommendScreen, "this$0");
                splashRecommendScreen.cachedKey = actOperation.url;
                // The real size includes system decorations, so the spare height is measured
                // against the whole physical screen.
                final Display defaultDisplay = ((WindowManager) splashRecommendScreen.requireContext().getSystemService("window")).getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getRealSize(point);
                final int x = point.x;
                final Display defaultDisplay2 = ((WindowManager) splashRecommendScreen.requireContext().getSystemService("window")).getDefaultDisplay();
                final Point point2 = new Point();
                defaultDisplay2.getRealSize(point2);
                // Height left below a 16:9 area decides which logo views fit
                final float n = point2.y - x * 16 / 9;
                // The text logo needs more than 40 dp and the image logo more than 84 dp, so a gap
                // between the two shows only the text.
                final int showLogoText = (n > DimenUtils.dp2px(40.0f)) ? 1 : 0;
                final int showLogoImage = (n > DimenUtils.dp2px(84.0f)) ? 1 : 0;
                final y3.a_2 mBinding12 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding12);
                final l_2 request = ImageLoader.with(((SplashActiveBinding) mBinding12).splashActive).p(actOperation.image);
                final y3.a_2 mBinding13 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding13);
                request.P(((SplashActiveBinding) mBinding13).splashActive);
                final y3.a_2 mBinding14 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding14);
                final View splashActiveView = ((SplashActiveBinding) mBinding14).splashActiveView;
                x3.a_2.k(splashActiveView, "mBinding.splashActiveView");
                splashActiveView.setVisibility(0);
                final y3.a_2 mBinding15 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding15);
                final View splashActiveLogoTv = ((SplashActiveBinding) mBinding15).splashActiveLogoTv;
                x3.a_2.k(splashActiveLogoTv, "mBinding.splashActiveLogoTv");
                int visibility;
                if (showLogoText != 0) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                splashActiveLogoTv.setVisibility(visibility);
                final y3.a_2 mBinding16 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding16);
                final View splashActiveLogoIv = ((SplashActiveBinding) mBinding16).splashActiveLogoIv;
                x3.a_2.k(splashActiveLogoIv, "mBinding.splashActiveLogoIv");
                int visibility2;
                if (showLogoImage != 0) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                splashActiveLogoIv.setVisibility(visibility2);
                final y3.a_2 mBinding17 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding17);
                final View splashLogoTv = ((SplashActiveBinding) mBinding17).splashLogoTv;
                x3.a_2.k(splashLogoTv, "mBinding.splashLogoTv");
                // The default logo views are hidden while the activity image is on screen.
                splashLogoTv.setVisibility(8);
                final y3.a_2 mBinding18 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding18);
                final View splashLogo = ((SplashActiveBinding) mBinding18).splashLogo;
                x3.a_2.k(splashLogo, "mBinding.splashLogo");
                splashLogo.setVisibility(8);
                final y3.a_2 mBinding19 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding19);
                final View splashCountdown = ((SplashActiveBinding) mBinding19).splashCountdown;
                x3.a_2.k(splashCountdown, "mBinding.splashCountdown");
                splashCountdown.setVisibility(0);
                final y3.a_2 mBinding20 = splashRecommendScreen.binding;
                x3.a_2.i(mBinding20);
                ((SplashActiveBinding) mBinding20).splashCountdownText.setText("5");
                final TimeUnit unit = TimeUnit.SECONDS;
                final fi.p_2 scheduler = cj.a_2.b;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Math.max keeps both delays at zero or above; here both are 1.
                final fi.l_2 ticks = new r_2(Math.max(0L, 1L), Math.max(0L, 1L), scheduler).p(hi.a_2.b());
                final b0_2 limitedTicks = new b0_2<>(ticks);
                final app.callbacks2.CallbackDispatcher tickHandler = new app.callbacks2.CallbackDispatcher(splashRecommendScreen, 1);
                final g_2 handledTicks = new g_2<>(limitedTicks, tickHandler);
                final TaskRunner finishHandler = new TaskRunner(splashRecommendScreen, 0);
                final ii.c_2 disposable = new ti.f_2<>(handledTicks, finishHandler).r();
                // The subscription is added to the screen's disposables, which is the only place
                // its handle is kept.
                splashRecommendScreen.disposables.e(disposable);
                return;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity) this.owner;
                final ActOperation actOperation = (ActOperation) o;
                final int defaultIndex = MainActivity.DEFAULT_INDEX;
                x3.a_2.l(mainActivity, "this$0");
                // Only stores the operation; nothing is shown from this branch.
                mainActivity.actOperation = actOperation;
                return;
            }
            default: {
                // Any kind without its own case lands here and must pass a HomeFragment owner and
                // a UserBadge.
                final HomeFragment homeFragment = (HomeFragment) this.owner;
                final UserBadge userBadge = (UserBadge) o;
                final int noneIndex = HomeFragment.NONE_INDEX;
                x3.a_2.l(homeFragment, "this$0");
                x3.a_2.k(userBadge, "it");
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 22: {
                final LocalUserRepository localUserRepository = (LocalUserRepository) this.owner;
                final List list4 = (List) o;
                x3.a_2.l(localUserRepository, "this$0");
                x3.a_2.l(list4, "it");
                final UserSessionManager container = localUserRepository.container;
                // The cache flag and the history query are both keyed by getUserLevel(), which is
                // read separately for each.
                final boolean cached = container.cache.isCached(container.getUserLevel());
                final UserSessionManager container2 = localUserRepository.container;
                final AppDataAccessor database2 = container2.database;
                final int userLevel = container2.getUserLevel();
                // historyDao().getAll runs when apply runs, not later when the returned stream is
                // used.
                final q_2 history = q_2.l(a0_2.s0(((AppDatabase) ((DatabaseHolder) database2.primary).value).historyDao().getAll(userLevel)));
                final ConverterRegistry converter = ConverterRegistry.BUNDLE_FALLBACK;
                final ri.b_2 converted = new ri.b_2<>(history, converter);
                final BookShelfSyncMapper syncMapper = new BookShelfSyncMapper(localUserRepository, cached);
                return new ri.c_2<>(converted, syncMapper);
            }
            case 21: {
                final HistoryRepository historyRepository = (HistoryRepository) this.owner;
                final PaginationModel paginationModel = (PaginationModel) o;
                x3.a_2.l(historyRepository, "this$0");
                x3.a_2.l(paginationModel, "list");
                final AppDataAccessor database3 = historyRepository.container.database;
                final Iterable readLogs = paginationModel.data;
                final ArrayList<ReadLogRecord> list6 = new ArrayList<>(gj.m_2.P(readLogs, 10));
                for (final ReadLogItemModel readLogItemModel : (Iterable<ReadLogItemModel>) readLogs) {
                    x3.a_2.l(readLogItemModel, "<this>");
                    ImageModel bookCover;
                    ReadLogRecord record;
                    record = new ReadLogRecord(readLogItemModel.bookId, readLogItemModel.bookName,
                            readLogItemModel.chapterId, readLogItemModel.chapterTitle, readLogItemModel.chapterCode,
                            readLogItemModel.position, readLogItemModel.readTime,
                            (bookCover = readLogItemModel.bookCover) != null ? new BookLabel(bookCover.vert) : null);
                    list6.add(record);
                }
                final int userLevel2 = historyRepository.container.getUserLevel();
                Objects.requireNonNull(database3);
                // The set handed to CloudReadLogSyncTask is the same object this branch returns,
                // so anything the task adds is visible to the caller.
                final LinkedHashSet value3 = new LinkedHashSet<>();
                ((AppDatabase) ((DatabaseHolder) database3.primary).value).o(new CloudReadLogSyncTask(database3, list6, userLevel2, value3));
                return value3;
            }
            case 13: {
                final Map map = (Map) this.owner;
                final Cursor cursor = (Cursor) o;
                final m7.b_2 encoding = p_2.w;
                // Fills the owner map as a side effect; this branch always returns null.
                while (cursor.moveToNext()) {
                    final long long1 = cursor.getLong(0);
                    // The id is boxed to Long, so the owner map must be keyed by Long; rows with
                    // the same column-0 value share one set.
                    Set set = (Set) map.get(long1);
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(long1, set);
                    }
                    set.add(new p_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            case 10: {
                final Iterable products = (List) this.owner;
                final Iterable skuItems = (List) o;
                x3.a_2.l(products, "$products");
                x3.a_2.l(skuItems, "skuItems");
                final ArrayList list6 = new ArrayList<>(gj.m_2.P(skuItems, 10));
                for (final SkuItem skuItem : (Iterable<SkuItem>) skuItems) {
                    final String id = skuItem.id;
                    list6.add(new fj.g_2(id, skuItem));
                }
                // A product with no SKU of the same id gets a null SkuItem.
                final Map map = x_2.U(list6);
                final ArrayList list7 = new ArrayList<>(gj.m_2.P(products, 10));
                for (final PurchaseProduct purchaseProduct : (Iterable<PurchaseProduct>) products) {
                    // The result follows the order of products, not of skuItems.
                    list7.add(new ProductSku(purchaseProduct, (SkuItem) map.get(purchaseProduct.id)));
                }
                return list7;
            }
            case 9: {
                final CompleteOrder completeOrder = (CompleteOrder) this.owner;
                final PaymentResult paymentResult = (PaymentResult) o;
                x3.a_2.l(completeOrder, "$order");
                x3.a_2.l(paymentResult, "it");
                // The order's channel is written into the same PaymentResult object before it is
                // wrapped.
                paymentResult.setRemark(completeOrder.channel);
                return new Resource<>(paymentResult);
            }
            case 7: {
                final VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) this.owner;
                final ReadLog readLog = (ReadLog) o;
                x3.a_2.l(videoPlayerViewModel, "this$0");
                x3.a_2.l(readLog, "it");
                // The detail subject is updated before the play source is built, so it receives
                // the log even if building fails.
                videoPlayerViewModel.detailSubject.f(readLog);
                return videoPlayerViewModel.buildPlaySource(readLog.chapterId, 0, false, false, false);
            }
            case 6: {
                final RewardEvent2.SelectDay selectDay = (RewardEvent2.SelectDay) this.owner;
                final Message message = (Message) o;
                x3.a_2.l(selectDay, "$intent");
                x3.a_2.l(message, "it");
                // The message is ignored; only the intent's day decides the index.
                return new RewardEvent.SelectIndexEvent(selectDay.day);
            }
            case 4: {
                final LibraryViewModel libraryViewModel = (LibraryViewModel) this.owner;
                final LibraryIntent libraryIntent = (LibraryIntent) o;
                x3.a_2.l(libraryViewModel, "this$0");
                x3.a_2.l(libraryIntent, "it");
                // Loading is built as the first source and the combined recommendations and shelf
                // as the second.
                final q_2 loading = q_2.l(LibraryUiState.Loading.INSTANCE);
                // Requests 3 recommendations together with the shelf.
                final q_2 combined = q_2.u(libraryViewModel.comicApi.getRecommends(3),
                        ComicApi.DefaultParams.getShelf$default(libraryViewModel.comicApi, 0, 0, 2, null),
                        LibraryStateCombiner.FOUR_CASE);
                final LibraryErrorMapper errorMapper = LibraryErrorMapper.TWO_CASE;
                final fi.e_2 states = q_2.d(loading, new ui.m_2<>(combined, errorMapper, null));
                return new ti.o_2<>(states);
            }
            default: {
                final BookInfo bookInfo = (BookInfo) this.owner;
                final Throwable t = (Throwable) o;
                x3.a_2.l(t, "it");
                // A non-null BookInfo owner replaces the error with that book; a null owner passes
                // the throwable on.
                return bookInfo != null ? q_2.l(bookInfo) : q_2.h(t);
            }
        }
    }

    /**
     * Nothing checks that kind matches the owner's type; callers must pair them as the cases above
     * expect.
     */
    public CallbackDispatcher(final Object o, final int n) {
        this.kind = n;
        this.owner = o;
    }

    /**
     * Hands keyboard-supplied content to the owner view; the owner must be a View.
     */
    public final boolean b(final f_2 inputContent, final int flags, Bundle extras) {
        final View view = (View) this.owner;
        boolean b = false;
        // On API 25 and above, flag bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION; if the call
        // guarded here throws, the method returns false before anything reaches the view.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 0x1) != 0x0) {
                try {
                    inputContent.a.b();
                }
                catch (Exception ex2) {
                    return b;
                }
                final InputContentInfo inputContentInfo = (InputContentInfo) inputContent.a.e();
                if (extras == null) {
                    extras = new Bundle();
                }
                else {
                    // The caller's bundle is copied before the content info is added, so the
                    // caller's bundle is never modified.
                    extras = new Bundle(extras);
                }
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        final ClipData clipData = new ClipData(inputContent.a.d(), new ClipData.Item(inputContent.a.a()));
        r2.c_2.b_2 builder;
        // The API 31 check only picks the builder; both builders get the same clip, source 2 and
        // extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new r2.c_2.a_2(clipData, 2);
        }
        else {
            builder = new r2.c_2.c_3(clipData, 2);
        }
        builder.b(inputContent.a.c());
        builder.a(extras);
        if (c0_2.q(view, builder.c()) == null) {
            b = true;
        }
        return b;
    }

    /**
     * Kinds 14 to 16 pass owner state to a c1_2.c_2 listener; any other kind calls z0 on the
     * argument.
     */
    @Override
    public final void g(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            default: {
                ((c8.b_2) o).z0();
                return;
            }
            case 16: {
                final b9.c_2 source = (b9.c_2) this.owner;
                ((c1_2.c_2) o).o(source);
                return;
            }
            case 15: {
                final z_2 player = (z_2) this.owner;
                ((c1_2.c_2) o).I(player.N);
                return;
            }
            case 14: {
                final a1_2 playbackInfo = (a1_2) this.owner;
                final c1_2.c_2 listener = (c1_2.c_2) o;
                final int m0 = z_2.m0;
                listener.W(playbackInfo.l, playbackInfo.e);
                return;
            }
        }
    }
}
