// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// PurchasesResponseListener (queryPurchasesAsync).

package q4;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface h_2 {
    void b(e_2 result, List<Purchase> purchases);
}
