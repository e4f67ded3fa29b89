// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback: a listener type the dispatcher once implemented; only its import is left, no member is called; no served package of the build's version exposes it.
package interceptors;

public interface ControllerVisibilityListener {
}
