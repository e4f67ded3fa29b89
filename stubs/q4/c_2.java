// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// BillingClientStateListener: f = setup finished, h = disconnected.

package q4;

public interface c_2 {
    void f(e_2 result);

    void h();
}
