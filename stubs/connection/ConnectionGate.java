// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (interceptors(): which requests get a live connection); no served package exposes it; nothing in the app reaches this method.
package connection;

import player.RequestContext;

public final class ConnectionGate {
    public static final ConnectionGate INSTANCE = new ConnectionGate();

    /** No live connection is ever open here, so every request takes the offline fallback. */
    public boolean isAvailable(RequestContext context) {
        return connectionFor(context) != null;
    }

    public Object connectionFor(RequestContext context) {
        return null;
    }
}
