/*
 * Persists account data that arrives through an RxJava Consumer, and the kind given to the
 * constructor chooses which data that is. Kind 0 takes a UserVipOwnerModel and hands it to the
 * database accessor's applyVipOwner. Every other kind takes a BindAccountModel, turns it into JSON
 * with the Moshi-backed adapter, and writes it to a named preference store that is scoped by the
 * value from getUserLevel. The repository supplies both the database and the cache through its
 * container, and nothing else is shared between the two paths.
 */
package app.account;

import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.BindAccountModelJsonAdapter;
import com.elritix.data.network.model.UserVipOwnerModel;

import app.data.AppDataAccessor;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class AccountSaver implements Consumer<Object> {
    /**
     * Only 0 selects the VIP-owner path, and any other value, including negative ones, falls to
     * the bind-account path.
     */
    public final int kind;
    public final UserRepositoryImpl repository;

    @Override
    public final void accept(Object from) {
        switch (this.kind) {
            case 0: {
                UserRepositoryImpl repository = this.repository;
                UserVipOwnerModel it = (UserVipOwnerModel) from;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                AppDataAccessor database = repository.container.database;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                database.applyVipOwner(it);
                return;
            }
            // The incoming object must be a BindAccountModel here, or the cast throws
            // ClassCastException before anything is written.
            default: {
                UserRepositoryImpl repository2 = this.repository;
                BindAccountModel model = (BindAccountModel) from;
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                UserSessionManager container = repository2.container;
                PreferenceStore preferenceStore = container.cache;
                // The number from getUserLevel both names the store and keys the entry, so each
                // such value gets its own store.
                int userId = container.getUserLevel();
                Intrinsics.checkNotNullExpressionValue(model, "it");
                Objects.requireNonNull(preferenceStore);
                Objects.requireNonNull(preferenceStore.store);
                // Example: if getUserLevel returns 7, the JSON is stored under key "7" in the
                // store named "user:7:account", and a later save for 7 overwrites it.
                preferenceStore.store.named("user:" + userId + ":account").edit().putString(String.valueOf(userId), new BindAccountModelJsonAdapter(preferenceStore.store.getMoshi()).toJson(model)).apply();
                return;
            }
        }
    }

    public AccountSaver(UserRepositoryImpl userRepositoryImpl, int i10) {
        this.kind = i10;
        this.repository = userRepositoryImpl;
    }
}
