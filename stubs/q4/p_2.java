// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Consume timeout.

package q4;

public class p_2 implements Runnable {
    private final g_2 listener;
    private final f_2 params;

    public p_2(g_2 listener, f_2 params, int kind) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.c(v_2.j, params.a);
    }
}
