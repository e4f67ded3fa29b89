/*
 * Consumes user results for UserRepositoryImpl. Kind 0 maps a fetched UserModel to a UserEntity
 * and merges it into the stored user. Any other kind takes a BindDeviceModel and, when it reports
 * bound, copies its token onto the current user row and merges that row back.
 */
package app.account;

import com.elritix.data.network.model.BindDeviceModel;
import com.elritix.data.network.model.UserModel;

import app.data.AppDataAccessor;
import app.db.entity.UserEntity;
import mapper.UserMapper;
import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateHandler implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public UserUpdateHandler(UserRepositoryImpl userRepository, int kind) {
        this.kind = kind;
        this.owner = userRepository;
    }

    public final UserRepositoryImpl owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UserRepositoryImpl this$0 = this.owner;
                UserModel it = (UserModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppDataAccessor appDataAccessor = this$0.container.database;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The fetched profile goes through mergeAndUpdate rather than a plain insert.
                // No token: mergeAndUpdate keeps the stored row's sign-in fields.
                appDataAccessor.mergeAndUpdate(UserMapper.toEntity(it, null));
                return;
            default:
                BindDeviceModel it2 = (BindDeviceModel) obj;
                UserRepositoryImpl this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Nothing is written when the device is not bound or when no current user row
                // exists.
                if (it2.isBound()) {
                    UserEntity currentUser = this$02.container.database.primary.db.userDao().getCurrent();
                    if (currentUser != null) {
                        currentUser.token = it2.getToken();
                    }
                    if (currentUser != null) {
                        this$02.container.database.mergeAndUpdate(currentUser);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
