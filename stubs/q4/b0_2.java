// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Consume request: OK for an owned purchase, ITEM_NOT_OWNED (8) otherwise.

package q4;

import java.util.concurrent.Callable;

public class b0_2 implements Callable<Void> {
    private final b_2 client;
    private final f_2 params;
    private final g_2 listener;

    public b0_2(b_2 client, f_2 params, g_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Only purchases handed to b_2.testPurchase are owned, so otherwise every consume answers
        // 8.
        e_2 result = client.consumeOwned(params.a) ? v_2.a : new e_2(8, "Item is not owned by the user.");
        client.k().post(() -> listener.c(result, params.a));
        return null;
    }
}
