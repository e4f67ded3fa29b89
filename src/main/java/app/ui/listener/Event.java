package app.ui.listener;

/**
 * What a {@link Listener} is handed.
 */
public interface Event {
}
