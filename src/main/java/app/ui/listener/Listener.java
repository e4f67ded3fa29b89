/*
 * A single callback that receives every Event through onEvent.
 */
package app.ui.listener;

/**
 * Receives events; NoOpListener is the implementation that ignores them.
 */
public interface Listener {
	void onEvent(Event event);
}
