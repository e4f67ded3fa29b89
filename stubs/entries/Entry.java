// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (call() default: an entry that a Sync copies from its source to its sink); no served package exposes it; nothing in the app reaches that case.
package entries;

public interface Entry {
}
