// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// BillingFlowParams: a = has package name, b = obfuscated account id, c = profile id,
// d = subscription update params, e = product details params, f = sku details, g = vr purchase flow.

package q4;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List<a_2> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** ProductDetailsParams. */
    public static class a_2 {
    }

    /** SubscriptionUpdateParams: a = old purchase token, b = proration mode. */
    public static class b_2 {
        public String a;
        public int b;
    }
}
