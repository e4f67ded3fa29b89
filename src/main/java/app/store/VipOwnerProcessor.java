/*
 * Fetches and stores the VIP owner for a session. Used as a Function, it takes an upstream value
 * and returns a request that saves the fetched owner through a fresh instance of this class as
 * consumer. The result is mapped with the upstream value, and a failure is turned into a value
 * built from it. Used as a Consumer, it writes the model into the session's database.
 */
package app.store;

import com.elritix.data.network.model.UserVipOwnerModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.dispatch.CallbackAdapter;

import app.callbacks2.MultiCallback;

import app.account.UserSessionManager;

import kotlin.jvm.internal.Intrinsics;

import app.data.AppDataAccessor;


public final class VipOwnerProcessor implements Function, Consumer<Object> {
    public final UserSessionManager store;

    @Override
    public final void accept(Object o) {
        UserSessionManager store = this.store;
        // The value must be a UserVipOwnerModel, or the cast throws ClassCastException.
        UserVipOwnerModel it = (UserVipOwnerModel) o;
        Intrinsics.checkNotNullParameter(store, "$store");
        AppDataAccessor database = store.database;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        database.applyVipOwner(it);
    }

    @Override
    public final Object apply(Object upstream) {
        // The upstream value is used only to build the map and error callbacks; the fetch itself
        // does not use it.
        UserSessionManager store = this.store;
        Intrinsics.checkNotNullParameter(store, "$store");
        // doOnSuccess stores the fetched owner before map replaces it through MultiCallback (kind 24).
        // On failure, onErrorReturn uses CallbackAdapter (kind 26).
        return store.api.fetchVipOwner().doOnSuccess(new VipOwnerProcessor(store)).map((Function) new MultiCallback(upstream, 24)).onErrorReturn((Function) new CallbackAdapter(upstream, 26));
    }

    public VipOwnerProcessor(UserSessionManager store) {
        this.store = store;
    }
}
