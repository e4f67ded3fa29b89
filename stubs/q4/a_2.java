// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// AccountIdentifiers: a = obfuscatedAccountId.

package q4;

public class a_2 {
    public final String a;

    public a_2(String obfuscatedAccountId) {
        a = obfuscatedAccountId;
    }
}
