// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (parse(): Crashlytics' reader of one report-JSON entry, private to that SDK); nothing in the app reaches this method.
// It reads one JSON value (object, array, string, number, boolean or null) into plain Java values.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportJsonTransform {
    private ReportJsonTransform() {
    }

    /** A malformed or cut-off report fails with IllegalStateException. */
    public static Object parseEntry(JsonReader reader) {
        try {
            return read(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
