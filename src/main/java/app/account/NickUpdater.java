/*
 * Renames the current user in the local database. The action loads the current user entity from
 * the user DAO, sets its nick, and passes the entity back to the DAO's removeLayer. If getCurrent
 * returns null, it does nothing.
 */
package app.account;

import app.bookshelf2.ShapeRenderer;
import app.data.AppDataAccessor;
import app.db.entity.UserEntity;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

import java.util.Objects;

public final class NickUpdater implements Action {
    public final UserRepositoryImpl repository;
    public final String nick;

    public NickUpdater(UserRepositoryImpl userRepositoryImpl, String str) {
        this.repository = userRepositoryImpl;
        this.nick = str;
    }

    @Override
    public final void run() {
        UserRepositoryImpl userRepositoryImpl = this.repository;
        String str = this.nick;
        Intrinsics.checkNotNullParameter(userRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(str, "$nick");
        AppDataAccessor database = userRepositoryImpl.container.database;
        Objects.requireNonNull(database);
        ShapeRenderer renderer = database.holder.database.userDao();
        UserEntity userEntity = renderer.getCurrent();
        // With no current user there is nothing to rename, so the action completes without writing
        // anything.
        if (userEntity != null) {
            userEntity.nick = str;
            renderer.removeLayer(userEntity);
        }
    }
}
