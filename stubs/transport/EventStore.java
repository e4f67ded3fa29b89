// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (apply() case 5: DataTransport's SQLite event store, which keeps these package-private); nothing in the app reaches this case.
package transport;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

public final class EventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    /** Turns a cursor's rows into a value. */
    public interface CursorReader<T> {
        T read(Cursor cursor);
    }

    private EventStore() {
    }

    /** Reads the cursor and always closes it. */
    public static <T> T tryWithCursor(Cursor cursor, CursorReader<T> reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
