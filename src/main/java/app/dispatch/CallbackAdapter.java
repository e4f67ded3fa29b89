package app.dispatch;

import androidx.work.Data;

import com.facebook.applinks.AppLinkData;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import app.account.ShareRepository;
import app.account.UserRepositoryImpl;
import app.catalog.CatalogViewModel;
import app.db.entity.BookInfo;
import app.model.DailyRewards;
import app.model.ShareUnlockMessage;
import app.payment.ShareViewModel;
import prefs.PreferenceStore;
import resource.Resource;
import resource.ResourceStatus;

import com.lorsania.app.fragments.history.HistoryScreen;
import com.lorsania.app.fragments.history.HistoryViewState;
import com.lorsania.app.fragments.library.LibraryAction;
import com.squareup.moshi.Types;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.MotionMenuModel;

import group.video.common.VideoApp;

import java.util.List;
import java.util.Objects;

/**
 * One adapter serves many callback interfaces. The kind chosen at construction picks the branch in
 * accept and apply, and each branch casts target to its own type, so a kind paired with the
 * wrong target fails with ClassCastException.
 * The library callbacks that R8 had merged in here (Crashlytics' analytics proxy, Firebase
 * Messaging's topic sync, Firebase Installations' cache cleanup, ExoPlayer's display and listener
 * events, the transport event store) are the served libraries' own code again. Kinds whose lines
 * now stand in their owners are not repeated: the main screen's tab indicator (MainScreen's red
 * dot), the history and library view models' steps (HistoryViewModel, LibraryViewModel), the
 * payment order state (PaymentViewModel.startPayment), the sign-in save (AuthRepository.saveAuth)
 * and the reward screen's help menu (RewardScreen). The record clean-up and reload kinds named a
 * record repository and a reload call that the tree does not hold.
 */
public final class CallbackAdapter implements Consumer<Object>, Function<Object, Object>,
        AppLinkData.CompletionHandler {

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
    public final void onDeferredAppLinkDataFetched(AppLinkData networkResult) {
        // VideoApp's Facebook deferred app link handling (VideoApp.onAppLinkFetched).
        ((VideoApp) this.target).onAppLinkFetched(networkResult);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                HistoryScreen.handleState((HistoryScreen) this.target, (HistoryViewState) obj);
                return;
            case 5:
                ((Subject<LibraryAction>) this.target).onNext((LibraryAction) obj);
                return;
            case 9: {
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.target;
                Throwable error = (Throwable) obj;
                x3.a_2.l(catalogViewModel, "this$0");
                Subject<Resource<Boolean>> vipState = (Subject<Resource<Boolean>>) (Object) catalogViewModel.getVipState();
                x3.a_2.k(error, "it");
                // The error is reduced to its code and description and published as a Failure,
                // never rethrown.
                int code = mappers.ModelMappers.errorModel(error).getCode();
                String desc = mappers.ModelMappers.errorModel(error).getDesc();
                x3.a_2.l(desc, "desc");
                vipState.onNext(new Resource<>(new ResourceStatus.Failure(code, desc)));
                return;
            }
            case 11: {
                ShareViewModel shareViewModel = (ShareViewModel) this.target;
                ShareUnlockMessage unlockModel = (ShareUnlockMessage) obj;
                x3.a_2.l(shareViewModel, "this$0");
                ShareRepository shareRepository = shareViewModel.getShareRepository();
                long currentTimeMillis = System.currentTimeMillis();
                // The share time is stored before the result is published, so observers reacting
                // to it see the new time.
                shareRepository.getStore().cache.putTime(currentTimeMillis);
                shareViewModel.getShareResultState().onNext(new Resource<>(unlockModel));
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
                PreferenceStore prefs = userRepository.container.cache;
                long currentTimeMillis = System.currentTimeMillis();
                x3.a_2.k(menus, "it");

                Objects.requireNonNull(prefs);
                // The timestamp is written before the list. Moshi needs the full
                // List<MotionMenuModel> type because generics are erased, and whoever reads
                // "motion_menu" must decode with the same type.
                prefs.putLong("motion_menu_time", currentTimeMillis);

                prefs.putString("motion_menu",
                        prefs.getStorage().moshi().adapter(Types.newParameterizedType(List.class, MotionMenuModel.class)).toJson(menus));
                return;
            }
            default: {
                Ref.ObjectRef outputData = (Ref.ObjectRef) this.target;
                DailyRewards rewards = (DailyRewards) obj;
                x3.a_2.l(outputData, "$outputData");
                // A reward of 50 and a premiumName of "coins" give "50 coins". It is stored under
                // "OUTPUT_STR" in outputData.element.
                String stringPlus = rewards.getReward() + " " + rewards.getPremiumName();
                Pair[] pairArr = {new Pair<String, String>("OUTPUT_STR", stringPlus)};
                Data.Builder builder = new Data.Builder();
                int length = 1;
                int index = 0;
                while (index < length) {
                    Pair pair = pairArr[index];
                    index++;
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                Data data = builder.build();
                outputData.element = data;
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 24: {
                BookInfo bookInfo = (BookInfo) this.target;
                Throwable error = (Throwable) obj;
                x3.a_2.l(error, "it");
                // A present bookInfo replaces any error; without one, the same error is passed on.
                return bookInfo != null ? Single.just(bookInfo) : Single.error(error);
            }
            default: {
                Object value = this.target;
                x3.a_2.l((Throwable) obj, "it");
                // Any throwable is replaced by the fixed target value.
                return value;
            }
        }
    }
}
