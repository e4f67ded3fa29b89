// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (apply() case 13: DataTransport's event store recording dropped events); no served package exposes it under this API; nothing in the app reaches this case.
package eventstore;

import telemetry.EventDropped;

public interface EventStore {
    void recordDropped(long count, EventDropped.DropReason reason, String logSource);
}
