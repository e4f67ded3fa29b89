// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (call() case 10); no served package exposes it; nothing in the app reaches this case.
package eventstore;

public interface Snapshot {
    Object capture();
}
