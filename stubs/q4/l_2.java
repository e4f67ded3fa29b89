// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Buy intent request with extra params (getBuyIntentExtraParams).

package q4;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class l_2 implements Callable<Bundle> {
    private final b_2 client;

    /**
     * Only client is kept; the library passes these arguments on to the billing service's
     * buy-intent request.
     */
    public l_2(b_2 client, int apiVersion, String sku, String type, d_2 params, Bundle extras) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.buyIntent();
    }
}
