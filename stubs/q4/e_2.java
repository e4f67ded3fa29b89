// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// BillingResult: a = response code, b = debug message.

package q4;

public class e_2 {
    public int a;
    public String b = "";

    public e_2() {
    }

    public e_2(int code, String message) {
        a = code;
        b = message;
    }
}
