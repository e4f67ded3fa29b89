package app.store;

import app.account.UserSessionManager;

import app.callbacks2.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

/**
 * Refreshes the session's balance after the upstream answer arrives and then hands that answer on
 * (MultiCallback kind 23); a failed balance request still hands it on.
 */
public final class StoreTransformer implements SingleTransformer<Object, Object> {
    public final UserSessionManager coreStore;

    @Override
    public final SingleSource<Object> apply(Single<Object> upstream) {
        UserSessionManager coreStore = this.coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.flatMap((Function) new MultiCallback(coreStore, 23));
    }

    public StoreTransformer(UserSessionManager coreStore) {
        this.coreStore = coreStore;
    }
}
