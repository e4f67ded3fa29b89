// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (addListener(): a registry that also records listeners given to a deferred delegate); no served package exposes it; nothing in the app reaches this method.
package listeners;

import java.util.ArrayList;
import java.util.List;

import registry.Listener;
import registry.ListenerRegistry;

public final class ListenerGroup {
    public final ListenerRegistry delegate;
    public final List<Listener> pendingListeners = new ArrayList<>();

    public ListenerGroup(ListenerRegistry delegate) {
        this.delegate = delegate;
    }
}
