/*
 * Links one UserSessionManager to two RxJava steps. accept stores a received UserEntity through
 * updateUser, and apply asks the store's api for the balance and emits a copy of the user with the
 * server's coins. Feeding apply's output to accept updates the stored balance, or stores the user
 * unchanged when the request fails.
 */
package app.account;

import app.db.entity.UserEntity;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import x3.a_2;

public final class StoreSyncHandler implements Consumer<Object>, Function<Object, SingleSource<Object>> {

    public final UserSessionManager store;

    public StoreSyncHandler(UserSessionManager store) {
        this.store = store;
    }

    @Override
    public final void accept(Object user) {
        UserEntity entity = (UserEntity) user;
        a_2.l(store, "this$0");
        a_2.k(entity, "it");
        // Writes the entity it receives into the shared store, and the handler itself keeps no
        // user state.
        store.updateUser(entity);
    }

    @Override
    public final SingleSource<Object> apply(Object user) {
        a_2.l(store, "$coreStore");
        // The balance result and any error are both mapped with that same user: the user with the
        // server's coins, or the user unchanged.
        UserEntity entity = (UserEntity) user;
        // Only coin, premium and dedicated premium come from the balance. Every other field is
        // passed back from entity in the copy's positional order.
        return store.api.getService().getBalance()
                .map(b -> (Object) entity.copy(entity.uid, entity.nick, entity.avatar, entity.mobile,
                        entity.email, entity.emailVerify, entity.regTime, entity.vipLevel, entity.vipTime,
                        entity.vipExpiredTime, b.getCoin(), b.getPremium(), b.getDedicatedPremium(), entity.checkedIn,
                        entity.vipState, entity.lastLoginType, entity.token, entity.lastLoginTime,
                        entity.followAuthorNumber, entity.userIdentity))
                .onErrorReturnItem(user);
    }
}
