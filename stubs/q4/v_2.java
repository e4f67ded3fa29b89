// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// BillingResults constants.

package q4;

public final class v_2 {
    public static final e_2 a = new e_2(0, "");
    public static final e_2 e = new e_2(5, "Invalid product type.");
    public static final e_2 f = new e_2(-2, "Client does not support extra params.");
    public static final e_2 i = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 j = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 k = new e_2(-2, "Client does not support subscriptions.");
    public static final e_2 l = new e_2(-2, "Client does not support multi-item purchases.");
    public static final e_2 m = new e_2(-2, "Client does not support offer id token.");
    public static final e_2 n = new e_2(-2, "Client does not support ProductDetails.");

    private v_2() {
    }
}
