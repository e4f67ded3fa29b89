/*
 * Firebase EventHandler singleton whose handle method checks the event for null and then throws,
 * so no event ever completes handling.
 */
package app.fail;

import java.util.Objects;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class FailingCallback implements EventHandler {
    public static final FailingCallback INSTANCE = new FailingCallback();

    // Always fails with a NullPointerException.
    @Override
    public final void handle(Event event) {
        Objects.requireNonNull(event);
        throw null;
    }
}
