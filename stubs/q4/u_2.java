// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// Billing service connection: a = lock, b = disconnected flag, c = state listener.

package q4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class u_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public c_2 c;

    /**
     * Both callbacks do nothing here; the library reports connection and loss to its state
     * listener.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
