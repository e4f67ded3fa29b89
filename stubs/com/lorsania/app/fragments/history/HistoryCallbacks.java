// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler under an app class's name (apply() case 5: DataTransport's reader of the transport_contexts rows
// that still have events); no served package exposes it; nothing in the app reaches this case.
package com.lorsania.app.fragments.history;

import java.util.ArrayList;
import java.util.List;

import transport.EventStore;

public final class HistoryCallbacks {
    /** Each row (_id, backend_name, priority, extras) as an Object[] of id, backend name and priority. */
    public static final EventStore.CursorReader<List<Object[]>> CONTEXT_READER = cursor -> {
        List<Object[]> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            contexts.add(new Object[] {cursor.getLong(0), cursor.getString(1), cursor.getInt(2)});
        }
        return contexts;
    };

    private HistoryCallbacks() {
    }
}
