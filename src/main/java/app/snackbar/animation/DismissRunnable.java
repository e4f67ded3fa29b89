package app.snackbar.animation;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Runnable that calls back into the bar. */
public final class DismissRunnable implements Runnable {
	public final BaseTransientBottomBar bar;

	public DismissRunnable(BaseTransientBottomBar bar) {
		this.bar = bar;
	}

	/**
	 * Wraps the bar callback so it can run from any Runnable queue.
	 */
	@Override
	public void run() {
		bar.e();
	}
}
