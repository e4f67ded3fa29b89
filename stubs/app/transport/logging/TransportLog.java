/* Stand-in: DataTransport's Logging helper (android.util.Log under the "TRuntime." tag prefix). */
package app.transport.logging;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {}

    public static void debug(String format, Object arg) {
        debugTagged("CctTransportBackend", format, arg);
    }

    public static void debugTagged(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag) {
        // Logs a fixed message and no exception, whereas DataTransport's Logging.e receives both
        // from its caller.
        Log.e("TRuntime." + tag, "Couldn't send the request");
    }
}
