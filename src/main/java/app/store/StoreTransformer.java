package app.store;

import app.account.UserSessionManager;

import app.callbacks2.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

import streams.PaymentSource;
import streams.StreamSource;
import streams.StreamTransformer;

public final class StoreTransformer implements StreamTransformer {
    public final UserSessionManager coreStore;

    @Override
    public final StreamSource transform(PaymentSource upstream) {
        UserSessionManager coreStore = this.coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.then(new MultiCallback(coreStore, 23));
    }

    public StoreTransformer(UserSessionManager coreStore) {
        this.coreStore = coreStore;
    }
}
