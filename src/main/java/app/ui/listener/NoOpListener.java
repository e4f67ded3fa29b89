package app.ui.listener;

/**
 * Listener that takes no action
 */
public final class NoOpListener implements Listener {

	/**
	 * Every event is ignored, so this can stand in for a real listener.
	 */
	@Override
	public void onEvent(Event event) {
		// no-op
	}
}
