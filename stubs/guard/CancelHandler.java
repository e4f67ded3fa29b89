// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback: a callback type the dispatcher once implemented; only its import is left, no member is called; no served package exposes it.
package guard;

public interface CancelHandler {
}
