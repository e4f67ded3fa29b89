// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// ConsumeParams: a = purchase token.

package q4;

public class f_2 {
    public String a;
}
