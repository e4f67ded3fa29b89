// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (call() default: copies each entry of a source into a sink); no served package exposes it; nothing in the app reaches this case.
package upload;

import entries.Entry;

public final class Sync {
    public interface Source {
        Iterable<Entry> items();
    }

    public interface Sink {
        void write(Entry entry, int count);
    }

    public final Source source;
    public final Sink sink;

    public Sync(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }
}
