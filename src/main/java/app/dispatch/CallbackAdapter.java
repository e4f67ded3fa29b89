package app.dispatch;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.work.Data;

import b8.a1_2;
import b8.c1_2;

import storage.DatabaseHolder;

import local.LocalDataSource;

import app.account.AuthRepository;
import account.RecordRepository;
import app.account.ShareRepository;
import app.account.UserRepositoryImpl;
import app.account.UserSessionManager;
import analytics.EventReporter;
import api.service.ComicApi;
import api.service.ReaderApi;
import base.BindingFragment;
import app.binding.MainBinding;
import app.callbacks.MultiCallback;
import app.catalog.CatalogViewModel;
import ui.dialog.RulesDialog;
import app.db.entity.BookInfo;
import entity.RecordEntity;
import app.db.entity.UserEntity;
import mapper.ModelMapper;
import app.model.DailyRewards;
import model.Message;
import app.model.Pagination;
import app.model.ReadLogItem;
import app.model.ShareUnlockMessage;
import app.payment.PaymentViewModel;
import app.payment.ShareViewModel;
import prefs.PreferenceStore;
import resource.Resource;
import resource.ResourceStatus;
import storage.MmkvStore;

import com.lorsania.app.R;
import com.lorsania.app.fragments.MainScreen;
import com.lorsania.app.fragments.history.HistoryAction2;
import com.lorsania.app.fragments.history.HistoryScreen;
import com.lorsania.app.fragments.history.HistoryViewModel;
import com.lorsania.app.fragments.history.HistoryViewState;
import com.lorsania.app.fragments.library.LibraryAction;
import com.lorsania.app.fragments.library.LibraryErrorHandler;
import com.lorsania.app.fragments.library.LibraryIntent;
import com.lorsania.app.fragments.library.LibraryMapper;
import com.lorsania.app.fragments.library.LibraryResult;
import com.lorsania.app.fragments.library.LibraryViewModel;
import com.lorsania.app.fragments.rewards.RewardScreen;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.squareup.moshi.Types;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.database.AppDatabase;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.MotionMenuModel;

import group.video.common.VideoApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One adapter serves many callback interfaces. The kind chosen at construction picks the branch in
 * g, accept and apply, and each branch casts target to its own type, so a kind paired with the
 * wrong target fails with ClassCastException.
 */
public final class CallbackAdapter implements m.a_2,
        ki.d_2,
        ki.f_2,
        Toolbar.OnMenuItemClickListener,
        x7.p_2.a_2,
        o9.o_2.a_2,
        z8.a0_2.a_2,
        p9.j_2.b_2.a_2,
        uc.a_2,
        za.a_2,
        za.f_2,
        r6.b_2.a_2 {

    public final Object target;
    public final int kind;

    /**
     * The id must match the type of object: kind 2 expects a HistoryScreen, kind 12 an x7.p_2, and
     * so on.
     */
    public CallbackAdapter(Object object, int id) {
        this.kind = id;
        this.target = object;
    }

    @Override
    public final void c(Bundle outState) {
        ((sc.a_2) this.target).a.c(outState);
    }

    @Override
    public final void a(com.facebook.applinks.AppLinkData networkResult) {
        // VideoApp's Facebook deferred app link handling (VideoApp.onAppLinkFetched).
        ((VideoApp) this.target).onAppLinkFetched(networkResult);
    }

    @Override
    public final void b(Object obj) {
        FirebaseMessaging firebaseMessaging = ((FirebaseMessaging) this.target);
        wd.d0_2 subscriber = (wd.d0_2) obj;
        // The subscriber's f is called only when g.b() is true; otherwise it is dropped without a
        // call.
        if (firebaseMessaging.g.b()) {
            subscriber.f();
        }
    }

    @Override
    public final Object i(za.i_2 task) {
        wc.h0_2 coordinator = (wc.h0_2) this.target;
        Objects.requireNonNull(coordinator);
        boolean successById = false;
        // Returns true whenever the task succeeded, whatever file.delete() reports; only a failed
        // task returns false.
        if (task.n()) {
            wc.z_2 bookCacheEntity = (wc.z_2) task.j();
            bookCacheEntity.c();
            File file = bookCacheEntity.b();
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
            successById = true;
        } else {
            task.i();
        }
        return successById;
    }

    public final void d(Display display) {
        p9.j_2 helper = (p9.j_2) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // frame period in nanoseconds; the offset is 80% of it
            long refreshPeriodNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
            helper.k = refreshPeriodNs;
            helper.l = (refreshPeriodNs * 80) / 100;
            return;
        }
        // Without a display, both fields get Long.MIN_VALUE + 1 instead of a computed period.
        o9.p_2.g();
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public final void g(Object obj) {
        // Only kinds 13 and 14 use target here; every other kind treats obj as a c8.b_2 and calls
        // a0.
        switch (this.kind) {
            case 13: {
                a1_2 playbackInfo = (a1_2) this.target;
                c1_2.c_2 listener = (c1_2.c_2) obj;
                int flags = b8.z_2.m0;
                // F and J both receive playbackInfo.g, in this order.
                listener.F(playbackInfo.g);
                listener.J(playbackInfo.g);
                return;
            }
            case 14: {
                l9.m_2 source = (l9.m_2) this.target;
                c1_2.c_2 listener = (c1_2.c_2) obj;
                int flags = b8.z_2.m0;
                listener.c0(source);
                return;
            }
        }
        ((c8.b_2) obj).a0();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RewardScreen this$0 = (RewardScreen) this.target;
        int requestCode = RewardScreen.REQUEST_CODE;
        x3.a_2.l(this$0, "this$0");
        // Only the help item opens the rules dialog, but every item is tracked and reported as
        // handled.
        if (menuItem.getItemId() == R.id.reward_help) {
            String title = this$0.getString(R.string.mission_check_in_rules_title);
            String rule = this$0.getString(R.string.mission_check_in_rules);
            RulesDialog dialog = new RulesDialog();
            Bundle bundle = new Bundle();
            bundle.putString("rule_title", title);
            bundle.putString("rule_desc", rule);
            dialog.setArguments(bundle);
            dialog.open(this$0.getChildFragmentManager(), "reward_help");
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1: {
                BindingFragment this$0 = (MainScreen) this.target;
                int initialIndex = MainScreen.INITIAL_INDEX;
                x3.a_2.l(this$0, "this$0");
                y3.a_2 viewBinding = this$0.binding;
                x3.a_2.i(viewBinding);
                View view = ((MainBinding) viewBinding).indicator;
                Boolean visible = (Boolean) obj;
                x3.a_2.k(visible, "it");
                // 8 is View.GONE, so a false value also removes the indicator from layout; 0 is
                // VISIBLE.
                view.setVisibility(!visible.booleanValue() ? 8 : 0);
                return;
            }
            case 2:
                HistoryScreen.handleState((HistoryScreen) this.target, (HistoryViewState) obj);
                return;
            case 5:
                ((dj.a_2) this.target).f((LibraryAction) obj);
                return;
            case 9: {
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.target;
                Throwable error = (Throwable) obj;
                x3.a_2.l(catalogViewModel, "this$0");
                dj.b_2<Resource<Boolean>> vipState = catalogViewModel.vipState;
                x3.a_2.k(error, "it");
                // The error is reduced to its code and description and published as a Failure,
                // never rethrown.
                int code = androidx.compose.ui.platform.a0_2.J(error).r;
                String desc = androidx.compose.ui.platform.a0_2.J(error).s;
                x3.a_2.l(desc, "desc");
                vipState.f(new Resource<>(new ResourceStatus.Failure(code, desc)));
                return;
            }
            case 10: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                Resource resource = (Resource) obj;
                x3.a_2.l(paymentViewModel, "this$0");
                paymentViewModel.orderState.f(resource);
                return;
            }
            case 11: {
                ShareViewModel shareViewModel = (ShareViewModel) this.target;
                ShareUnlockMessage unlockModel = (ShareUnlockMessage) obj;
                x3.a_2.l(shareViewModel, "this$0");
                ShareRepository shareRepository = shareViewModel.shareRepository;
                long currentTimeMillis = System.currentTimeMillis();
                // The share time is stored before the result is published, so observers reacting
                // to it see the new time.
                shareRepository.store.preferences.putTime(currentTimeMillis);
                shareViewModel.shareResultState.f(new Resource<>(unlockModel));
                return;
            }
            case 21: {
                RecordRepository recordRepository = (RecordRepository) this.target;
                Throwable error = (Throwable) obj;
                x3.a_2.l(recordRepository, "this$0");
                UserSessionManager userSessionManager = recordRepository.store;
                LocalDataSource localSource = userSessionManager.localSource;
                int userId = userSessionManager.currentUserId();
                List records = ((AppDatabase) ((DatabaseHolder) localSource.source).database).recordDao().getByUser(userId);
                // Runs on the error path: all of the user's records are deleted only if the first
                // one has a count of zero or less. An empty list deletes nothing.
                if (!records.isEmpty() && ((RecordEntity) records.get(0)).count <= 0) {
                    ((AppDatabase) ((DatabaseHolder) localSource.source).database).recordDao().deleteByUser(userId);
                }
                return;
            }
            case 22: {
                AuthRepository authRepository = (AuthRepository) this.target;
                AuthModel model = (AuthModel) obj;
                x3.a_2.l(authRepository, "this$0");
                x3.a_2.k(model, "it");
                UserEntity userEntity = ModelMapper.toUserEntity(model, 4);
                // Order: persist locally, then update the in-memory session, then reset the stored
                // time to 0.
                authRepository.store.localSource.saveUser(userEntity);
                authRepository.store.updateUser(userEntity);
                authRepository.store.preferences.putTime(0L);
                return;
            }
            case 23: {
                Iterable<String> books = (List<String>) this.target;
                MessageModel message = (MessageModel) obj;
                x3.a_2.l(books, "$books");
                for (String bookId : books) {
                }
                return;
            }
            case 25: {
                UserRepositoryImpl userRepository = (UserRepositoryImpl) this.target;
                List<MotionMenuModel> menus = (List<MotionMenuModel>) obj;
                x3.a_2.l(userRepository, "this$0");
                PreferenceStore prefs = userRepository.store.preferences;
                long currentTimeMillis = System.currentTimeMillis();
                x3.a_2.k(menus, "it");

                Objects.requireNonNull(prefs);
                // The timestamp is written before the list. Moshi needs the full
                // List<MotionMenuModel> type because generics are erased, and whoever reads
                // "motion_menu" must decode with the same type.
                prefs.putLong("motion_menu_time", currentTimeMillis);

                prefs.putString("motion_menu",
                        ((MmkvStore) prefs.storage).moshi().b(Types.newParameterizedType(List.class, MotionMenuModel.class)).e(menus));
                return;
            }
            default: {
                rj.t_2 outputData = (rj.t_2) this.target;
                DailyRewards rewards = (DailyRewards) obj;
                x3.a_2.l(outputData, "$outputData");
                // A reward of 50 and a premiumName of "coins" give "50 coins". It is stored under
                // "OUTPUT_STR" in outputData.r.
                String stringPlus = rewards.reward + " " + rewards.premiumName;
                fj.g_2[] pairArr = {new fj.g_2<String, String>("OUTPUT_STR", stringPlus)};
                Data.Builder builder = new Data.Builder();
                int length = 1;
                int index = 0;
                while (index < length) {
                    fj.g_2 pair = pairArr[index];
                    index++;
                    builder.put((String) pair.r, pair.s);
                }
                Data data = builder.build();
                outputData.r = data;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3: {
                HistoryViewModel this$0 = (HistoryViewModel) this.target;
                Pagination historys = (Pagination) obj;
                x3.a_2.l(this$0, "this$0");
                x3.a_2.l(historys, "historys");
                ComicApi readerApi = this$0.repository;
                Iterable<ReadLogItem> data = historys.data;
                ArrayList<String> arrayList = new ArrayList<>(gj.m_2.P(data, 10));

                for (ReadLogItem next : data) {
                    arrayList.add(String.valueOf(next.bookId));
                }
                // A null next page becomes 0. This Loaded action carries the raw items, before any
                // library check.
                Integer nextPage = historys.next;
                return new ui.m_2<>(readerApi.checkInLibrary(arrayList).m(new MultiCallback(historys, 3)), null,
                        new HistoryAction2.Loaded(historys.data, nextPage != null ? nextPage.intValue() : 0));
            }
            case 4: {
                Pagination pagination = (Pagination) this.target;
                List checkResult = (List) obj;
                x3.a_2.l(pagination, "$historys");
                x3.a_2.l(checkResult, "checkResult");
                Iterable<ReadLogItem> items = pagination.data;
                ArrayList<ReadLogItem> checkedItems = new ArrayList<>(gj.m_2.P(items, 10));
                for (ReadLogItem item : items) {
                    // An item is marked when its bookId, as a string, is in checkResult, so
                    // checkResult must hold strings and not numbers.
                    checkedItems.add(ReadLogItem.copy(item, checkResult.contains(String.valueOf(item.bookId))));
                }
                String token = pagination.nextToken;
                int result = 0;
                // If the token is null or x returns null, the next page is 0.
                if (token != null) {
                    Integer intOrNull = ak.l_2.x(token);
                    if (intOrNull != null) {
                        result = intOrNull;
                    }
                }
                return new HistoryAction2.Loaded(checkedItems, result);
            }
            case 6: {
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                LibraryIntent.Fetch intent = (LibraryIntent.Fetch) obj;
                x3.a_2.l(libraryViewModel, "this$0");
                x3.a_2.l(intent, "intent");
                Objects.requireNonNull(System.out);

                return new ti.o_2<>(
                        fi.q_2.d(fi.q_2.l(LibraryResult.Loading.INSTANCE),
                                new ui.m_2<>(ComicApi.DefaultImpls.getLibrary$default(libraryViewModel.repository, intent.id,
                                        0, 2, null)
                                        .m(LibraryMapper.TO_RESULT),
                                        LibraryErrorHandler.INSTANCE,
                                        null))
                );
            }
            case 7: {
                LibraryIntent.Remove removeIntent = (LibraryIntent.Remove) this.target;
                x3.a_2.l(removeIntent, "$intent");
                x3.a_2.l(obj, "it");
                // The removed id comes from the intent, never from obj; obj only has to be
                // non-null.
                return new LibraryResult.Removed(removeIntent.bookId);
            }
            case 12: {
                x7.p_2 eventStore = (x7.p_2) this.target;
                Cursor payloadCursor = (Cursor) obj;
                m7.b_2 payloadId = x7.p_2.w;
                Objects.requireNonNull(eventStore);
                // Column 0 must be the event id and column 1 the payload. Every row is marked
                // MESSAGE_TOO_OLD, an empty cursor changes nothing, and the result is always null.
                while (payloadCursor.moveToNext()) {
                    int eventId = payloadCursor.getInt(0);
                    String payload = payloadCursor.getString(1);
                    eventStore.f(eventId, t7.c_2.a_2.MESSAGE_TOO_OLD, payload);
                }
                return null;
            }
            case 24: {
                BookInfo bookInfo = (BookInfo) this.target;
                Throwable error = (Throwable) obj;
                x3.a_2.l(error, "it");
                // A present bookInfo replaces any error; without one, the same error is passed on.
                return bookInfo != null ? fi.q_2.l(bookInfo) : fi.q_2.h(error);
            }
            case 26: {
                Object value = this.target;
                x3.a_2.l((Throwable) obj, "it");
                // Any throwable is replaced by the fixed target value.
                return value;
            }
            default: {
                ReaderApi readerApi = (ReaderApi) this.target;
                Message message = (Message) obj;
                // The message is ignored; every event triggers a reload.
                return readerApi.reload();
            }
        }
    }
}
