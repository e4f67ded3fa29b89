// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (bindTo()/interceptors()); no served package exposes it; nothing in the app reaches these methods.
package player;

public interface HostView {
}
