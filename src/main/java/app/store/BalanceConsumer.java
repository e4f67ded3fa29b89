/*
 * Writes a received BalanceModel's coin, premium and dedicated-premium amounts into the session's
 * database counters. Both kind values take the same path.
 */
package app.store;

import com.elritix.data.network.model.BalanceModel;

import app.account.UserSessionManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceConsumer implements Consumer {
    public final int kind;
    public final UserSessionManager coreStore;

    @Override
    public final void accept(Object o) {
        // Kind 0 and every other kind run identical code, so kind does not change the result.
        switch (this.kind) {
            case 0:
                UserSessionManager coreStore = this.coreStore;
                // The emitted value must be a BalanceModel, or the cast throws ClassCastException.
                BalanceModel it = (BalanceModel) o;
                Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
                // The counters are written in the order coin, premium, then dedicated premium.
                coreStore.database.updateCounters(it.getCoin(), it.getPremium(), it.getDedicatedPremium());
                return;
            default:
                UserSessionManager coreStore2 = this.coreStore;
                BalanceModel it2 = (BalanceModel) o;
                Intrinsics.checkNotNullParameter(coreStore2, "$coreStore");
                coreStore2.database.updateCounters(it2.getCoin(), it2.getPremium(), it2.getDedicatedPremium());
                return;
        }
    }

    public BalanceConsumer(UserSessionManager coreStore, int kind) {
        this.kind = kind;
        this.coreStore = coreStore;
    }
}
