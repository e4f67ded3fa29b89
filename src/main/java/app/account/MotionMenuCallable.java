/*
 * Supplies the user-center motion menus, either from JSON cached in the preference store or from
 * the network. The menu list is stored as JSON under "motion_menu" and its save time under
 * "motion_menu_time". The cached list is used only while it falls inside a freshness window.
 * Otherwise getUserCenterMotionMenu is requested, and CallbackAdapter runs on success before
 * ResultMapper3 maps the result. On failure, the request falls back through BookShelfSyncAction,
 * which is given the cached list.
 */
package app.account;

import mappers.ModelMappers;

import com.elritix.data.network.model.MotionMenuModel;

import bookshelf.BookShelfSyncAction;
import app.dispatch.CallbackAdapter;
import app.navigation.ViewModelTransformer;
import prefs.PreferenceStore;
import com.squareup.moshi.Types;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import regex.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class MotionMenuCallable implements Callable<Single<List>> {
    public final UserRepositoryImpl parent;
    /**
     * When true, the freshness window is zero, whatever the repository's durations are.
     */
    public final boolean ignoreCache;
    /**
     * This flag matters only when ignoreCache is false, and then it picks retryDelayMs over
     * cacheDurationMs.
     */
    public final boolean useLongCache;

    public MotionMenuCallable(UserRepositoryImpl userRepositoryImpl) {
        this.parent = userRepositoryImpl;
        // The only constructor fixes both flags to true, so here the window is always 0 ms.
        this.ignoreCache = true;
        this.useLongCache = true;
    }

    @Override
    public final Single<List> call() throws IOException {
        UserRepositoryImpl parent = this.parent;
        boolean ignoreCache = this.ignoreCache;
        boolean useLongCache = this.useLongCache;
        Intrinsics.checkNotNullParameter(parent, "this$0");
        PreferenceStore cache = parent.container.cache;
        String menuJson = cache.getString("motion_menu");
        boolean blank = StringUtils.isBlank(menuJson);
        long noCacheMs = 0L;
        Pair cached;
        // Blank JSON yields time 0 and a null list, which the later time > 0 check rejects, so the
        // network path runs.
        if (blank) {
            cached = new Pair<>(0L, null);
        } else {
            // Malformed JSON can make fromJson throw IOException, which call() declares; the save
            // time is read only when JSON is present.
            List menus = cache.store.getMoshi().<List>adapter(Types.newParameterizedType(List.class, MotionMenuModel.class)).fromJson(menuJson);
            cached = new Pair<>(cache.getLong("motion_menu_time"), menus);
        }
        long longValue = ((Number) cached.getFirst()).longValue();
        List list = (List) cached.getSecond();
        // ignoreCache true gives 0; otherwise useLongCache true gives retryDelayMs and false gives
        // cacheDurationMs. Example: saved at 1000 with a window of 500 counts as fresh at now 1400
        // (1500 >= 1400) but not at now 1600.
        long cacheDurationMs = !ignoreCache ? useLongCache ? parent.retryDelayMs : parent.cacheDurationMs : noCacheMs;
        // Serve the cached menus while they are still fresh.
        if (longValue > 0 && longValue + cacheDurationMs >= System.currentTimeMillis() && list != null) {
            // Each cached MotionMenuModel is converted in order into its domain menu.
            List arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(ModelMappers.toMotionMenu((MotionMenuModel) it.next()));
            }
            return Single.just(arrayList);
        }
        // The request goes out with the cached list, which may be null, and ignoreCache handed to
        // BookShelfSyncAction, which answers an error (onErrorResumeNext).
        Single<List<MotionMenuModel>> menusRequest = parent.container.api.getService().getUserCenterMotionMenu();
        return menusRequest.compose(ViewModelTransformer.instance).doOnSuccess(new CallbackAdapter(parent, 25)).map(ResultMapper3.INSTANCE_7).onErrorResumeNext(new BookShelfSyncAction(list, ignoreCache, 2));
    }
}
