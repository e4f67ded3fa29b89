// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// SkuDetailsResponseListener (querySkuDetailsAsync).

package q4;

import com.android.billingclient.api.SkuDetails;
import java.util.List;

public interface r_2 {
    void a(e_2 result, List<SkuDetails> details);
}
