/*
 * Declares a binder interface with an abstract Stub base whose nested Proxy2 wraps a remote
 * IBinder. Proxy2's asBinder returns that binder unchanged.
 */
package app.dynamiclinks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DynamicLinksService extends IInterface {
    public static abstract class Stub extends Binder implements DynamicLinksService {
        public final static int FIRST_TRANSACTION = 0;
        public static final class Proxy2 implements DynamicLinksService {
            public IBinder remote;

            public Proxy2(IBinder remoteBinder) {
                remote = remoteBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

    }
}
