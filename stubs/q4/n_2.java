// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Owned purchases query timeout.

package q4;

import java.util.Collections;

public class n_2 implements Runnable {
    private final h_2 listener;

    public n_2(h_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(v_2.j, Collections.emptyList());
    }
}
