// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// ConsumeResponseListener.

package q4;

public interface g_2 {
    void c(e_2 result, String purchaseToken);
}
