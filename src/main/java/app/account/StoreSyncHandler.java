package app.account;

import app.api.ApiService;

import app.db.entity.UserEntity;

import app.store.BalanceConsumer;
import app.store.BalanceMapper;
import app.store.ErrorMapper;

import ki.d_2;
import ki.f_2;

import x3.a_2;

/**
 * Bound to one UserSessionManager. accept saves a received user, and apply fetches the balance for
 * the given user.
 */
public final class StoreSyncHandler implements d_2, f_2 {

    public final UserSessionManager store;

    public StoreSyncHandler(UserSessionManager store) {
        this.store = store;
    }

    @Override
    public final void accept(Object user) {
        UserEntity entity = (UserEntity) user;
        a_2.l(store, "this$0");
        a_2.k(entity, "it");
        store.updateUser(entity);
    }

    @Override
    public final Object apply(Object user) {
        a_2.l(store, "$coreStore");
        // The balance result and any error are both mapped with that same user.
        return ((ApiService) store.api.service).getBalance().g(new BalanceConsumer(store, 0)).m(new BalanceMapper(user, 0)).p(new ErrorMapper(user, 0));
    }
}
