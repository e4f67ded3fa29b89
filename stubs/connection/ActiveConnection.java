// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (interceptors(): the live-connection interceptor); no served package exposes it; nothing in the app reaches this method.
package connection;

import interceptors.Interceptor;
import player.RequestContext;

public final class ActiveConnection implements Interceptor {
    public final Object connection;
    public final RequestContext context;

    public ActiveConnection(Object connection, RequestContext context) {
        this.connection = connection;
        this.context = context;
    }
}
