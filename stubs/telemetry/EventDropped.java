// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (apply() case 13: why DataTransport dropped events); no served package exposes it under this name; nothing in the app reaches this case.
package telemetry;

public final class EventDropped {
    private EventDropped() {
    }

    public enum DropReason {
        /**
         * Only one reason here; DataTransport's own enum also has others, such as CACHE_FULL.
         */
        MAX_RETRIES_REACHED
    }
}
