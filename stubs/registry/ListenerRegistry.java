// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (addListener(): where a ListenerGroup hands its listeners); no served package exposes it; nothing in the app reaches this method.
package registry;

public interface ListenerRegistry {
    void addListener(Listener listener);
}
