// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Owned purchases query (queryPurchasesAsync).

package q4;

import java.util.concurrent.Callable;

public class q_2 implements Callable<Void> {
    private final b_2 client;
    private final h_2 listener;

    public q_2(b_2 client, h_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        java.util.List<com.android.billingclient.api.Purchase> owned = client.owned();
        // Always reports v_2.a; the library reports the result code the billing service returns.
        client.k().post(() -> listener.b(v_2.a, owned));
        return null;
    }
}
