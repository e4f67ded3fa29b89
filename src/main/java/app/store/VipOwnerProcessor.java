package app.store;

import com.elritix.data.network.model.UserVipOwnerModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.dispatch.CallbackAdapter;

import app.callbacks2.MultiCallback;

import app.account.UserSessionManager;

import kotlin.jvm.internal.Intrinsics;

import storage.LocalDatabase;

/**
 * Acts as both stages. apply fetches the VIP owner, and a fresh instance used as a consumer stores
 * each fetched result in the local database.
 */
public final class VipOwnerProcessor implements Function, ResultConsumer {
    public final UserSessionManager store;

    @Override
    public final void accept(Object o) {
        UserSessionManager store = this.store;
        UserVipOwnerModel it = (UserVipOwnerModel) o;
        Intrinsics.checkNotNullParameter(store, "$store");
        LocalDatabase database = store.database;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        database.applyVipOwner(it);
    }

    @Override
    public final Object apply(Object upstream) {
        UserSessionManager store = this.store;
        Intrinsics.checkNotNullParameter(store, "$store");
        // peek stores the fetched owner before map replaces it through MultiCallback (kind 24). On
        // failure, recover uses CallbackAdapter (kind 26).
        return store.api.fetchVipOwner().peek(new VipOwnerProcessor(store)).map(new MultiCallback(upstream, 24)).recover(new CallbackAdapter(upstream, 26));
    }

    public VipOwnerProcessor(UserSessionManager store) {
        this.store = store;
    }
}
