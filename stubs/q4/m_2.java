// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Buy intent request (getBuyIntent).

package q4;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class m_2 implements Callable<Bundle> {
    private final b_2 client;

    /**
     * The sku and type are ignored, whereas the library sends them to the billing service.
     */
    public m_2(b_2 client, String sku, String type) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return client.buyIntent();
    }
}
