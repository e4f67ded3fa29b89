// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (addListener(): a registry whose listeners a ListenerGroup also records); no served package exposes it; nothing in the app reaches this method.
package registry;

public interface DeferredRegistry extends ListenerRegistry {
}
