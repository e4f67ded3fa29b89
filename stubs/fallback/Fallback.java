// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (interceptors(): the offline fallback interceptor); no served package exposes it; nothing in the app reaches this method.
package fallback;

import interceptors.Interceptor;
import player.RequestContext;

public final class Fallback {
    private Fallback() {
    }

    public static final class Offline implements Interceptor {
        public final RequestContext context;

        public Offline(RequestContext context) {
            this.context = context;
        }
    }
}
