// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// PurchasesUpdatedListener.

package q4;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface i_2 {
    void i(e_2 result, List<Purchase> purchases);
}
