/*
 * One callback object that behaves according to the interface method called and, in accept, to
 * kind; target holds the object the callback works for and is cast to whatever type each branch
 * needs. As an Rx Consumer it pushes a cached splash recommendation to a SplashViewModel, a
 * Resource to a ReportViewModel or a User to a WalletViewModel. As a player listener event it
 * reports an acquired DRM session. As an adapter child-click listener it opens a book's chapter
 * subscription screen, and as a task success listener it hands an update check result to
 * InAppUpdateLifecycle. A target of the wrong type for the method called fails with a
 * ClassCastException.
 */
package bookshelf;

import android.os.Bundle;
import android.view.View;

import app.model.User;
import storage.MmkvStore;
import app.model.ActOperation;
import app.model.CostBook;
import resource.Resource;
import androidx.navigation.NavController;
import prefs.PreferenceStore;
import externalweb.ReportViewModel;
import app.account.ActSplashRepository;
import splash.SplashViewModel;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import kotlin.text.StringsKt;
import com.google.android.gms.tasks.OnSuccessListener;
import locator.AppLocale;
import app.wallet.WalletViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsania.app.R;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.ActOperationModelJsonAdapter;

import kotlin.Pair;
import kotlin.Unit;

import group.deny.common.InAppUpdateLifecycle;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ActionDispatcher implements ListenerSet.Event, OnSuccessListener, Consumer, BaseQuickAdapter.OnItemChildClickListener {
    public final Object target;
    /**
     * Chooses the accept branch: 0 is splash, 2 is report, and any other value is wallet. invoke
     * and onSuccess pass it on as data instead.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) throws IOException {
        switch (kind) {
            case 0:
                // The recommendation is rebuilt from the preference cache on each emission; the
                // emitted Unit carries no data.
                SplashViewModel this_ = (SplashViewModel) target;
                Unit unit = (Unit) o;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // A new repository over the locale's store is built on every call.
                ActSplashRepository repository = new ActSplashRepository(AppLocale.INSTANCE.getStore());
                PreferenceStore preferences = repository.getStore().cache;
                int userId = repository.getStore().getUserLevel();
                String keyPrefix = preferences.getKeyPrefix();
                // Example: prefix "p" and user level 7 give the key "p:act_splash:7".
                String key = keyPrefix + ":act_splash:" + userId;
                String json = preferences.getString(key);
                boolean blank = StringsKt.isBlank(json);
                ActOperation defInstance = null;
                Pair j;
                // A blank string gives time 0 and no model, so nothing is emitted.
                if (blank) {
                    j = new Pair<>(0L, null);
                } else {
                    // fromJson can throw IOException, which accept declares; a JSON null literal
                    // gives a null model.
                    ActOperationModel model = (ActOperationModel) new ActOperationModelJsonAdapter(preferences.store
                            .moshi()).fromJson(json);
                    long time = preferences.getLong(keyPrefix + ":" + key + ":time");
                    j = new Pair<>(time, model);
                }
                ((Number) j.getFirst()).longValue();
                ActOperationModel actOperation = (ActOperationModel) j.getSecond();
                // Mapping runs only for a parsed model, and a null model or a null mapping result
                // leaves the subject untouched.
                if (actOperation != null) {
                    defInstance = mappers.ModelMappers.toActOperation(actOperation);
                }
                if (defInstance != null) {
                    this_.getRecommendSubject().onNext(defInstance);
                }
                return;
            case 2:
                ReportViewModel reportViewModel = (ReportViewModel) target;
                Resource resource = (Resource) o;
                Intrinsics.checkNotNullParameter(reportViewModel, "this$0");
                reportViewModel.getResultSubject().onNext(resource);
                return;
            // Every kind other than 0 and 2 lands here, so each of them needs a WalletViewModel
            // target.
            default:
                WalletViewModel walletViewModel = (WalletViewModel) target;
                User user = (User) o;
                Intrinsics.checkNotNullParameter(walletViewModel, "this$0");
                // A user that is not known yet (null) is not forwarded.
                if (user != null) {
                    walletViewModel.userSubject.onNext(user);
                }
                return;
        }
    }

    /**
     * ExoPlayer's DRM-session-acquired event: the legacy form first, then the one with the state (kind).
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            default:
                AnalyticsListener eventListener = (AnalyticsListener) obj;
                eventListener.onDrmSessionAcquired((AnalyticsListener.EventTime) target);
                eventListener.onDrmSessionAcquired((AnalyticsListener.EventTime) target, kind);
                return;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The row at position i comes from the fragment's adapter data. Rows that are null or have
        // the entire-subscription flag set are ignored.
        SubscribeRecordFragment this$0 = (SubscribeRecordFragment) target;
        int initialValue = 0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CostBook item = (CostBook) this$0.getAdapter().getData().get(i);
        if (item == null || item.getEntireSubscription()) {
            return;
        }
        int bookId = item.getBookId();
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Bundle args = new Bundle();
        args.putInt("book_id", bookId);
        // Navigation goes through the fragment's NavController, with the book id under "book_id"
        // and no navigation options.
        findNavController.navigate(R.id.action_subscribeRecordFragment_to_chapterSubscribeFragment, args, null);
    }

    @Override
    public void onSuccess(Object obj) {
        // InAppUpdateLifecycle's own check of the store's answer (InAppUpdateLifecycle.onUpdateCheck).
        ((InAppUpdateLifecycle) target).onUpdateCheck((com.google.android.play.core.appupdate.AppUpdateInfo) obj, this.kind);
    }

    /** Rethrows {@code thrown} without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
