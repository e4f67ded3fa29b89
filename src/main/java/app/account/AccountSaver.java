package app.account;

import com.tencent.mmkv.MMKV;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.BindAccountModelJsonAdapter;
import com.elritix.data.network.model.UserVipOwnerModel;

import app.data.AppDataAccessor;
import prefs.PreferenceStore;
import storage.MmkvStore;
import checks.NullChecks;
import functions.ResultConsumer;

import java.util.Objects;

/**
 * Kind 0 stores the VIP owner model. Every other kind stores the bound-account model for the
 * current user.
 */
public final class AccountSaver implements ResultConsumer {
    public final int kind;
    public final UserRepositoryImpl repository;

    @Override
    public final void accept(Object from) {
        switch (this.kind) {
            case 0: {
                UserRepositoryImpl repository = this.repository;
                UserVipOwnerModel it = (UserVipOwnerModel) from;
                NullChecks.checkParameter(repository, "this$0");
                AppDataAccessor database = repository.container.database;
                NullChecks.checkValue(it, "it");
                database.applyVipOwner(it);
                return;
            }
            default: {
                UserRepositoryImpl repository2 = this.repository;
                BindAccountModel model = (BindAccountModel) from;
                NullChecks.checkParameter(repository2, "this$0");
                UserSessionManager container = repository2.container;
                PreferenceStore preferenceStore = container.cache;
                int userId = container.getUserLevel();
                NullChecks.checkValue(model, "it");
                Objects.requireNonNull(preferenceStore);
                Objects.requireNonNull((MmkvStore) preferenceStore.store);
                // Saved as JSON in a per-user MMKV instance keyed by the user id string. For
                // example, user id 42 writes key "42" in instance "user:42:account". The id comes
                // from getUserLevel.
                MMKV.o("user:" + userId + ":account").j(String.valueOf(userId), new BindAccountModelJsonAdapter(((MmkvStore) preferenceStore.store).getMoshi()).e(model));
                return;
            }
        }
    }

    public AccountSaver(UserRepositoryImpl userRepositoryImpl, int i10) {
        this.kind = i10;
        this.repository = userRepositoryImpl;
    }
}
