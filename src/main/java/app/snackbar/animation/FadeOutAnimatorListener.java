/*
 * Animator listener that, when the bar's animation starts, fades the r view of the bar's content
 * layout from opaque to transparent, and also the s view when it is visible. Each fade lasts 180
 * ms with no start delay. When the bar's animation ends, it calls e() on the bar.
 */
package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/** Fades the content out while the bar animates. */
public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;
	public final int mode;

	public FadeOutAnimatorListener(BaseTransientBottomBar bar, int mode) {
		this.bar = bar;
		this.mode = mode;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		SnackbarContentLayout contentViewLayout = (SnackbarContentLayout) bar.d;
		// Alpha is reset to 1 first so the fade always begins from fully opaque, whatever state an
		// earlier animation left.
		contentViewLayout.r
				.setAlpha(1);
		contentViewLayout.r.animate()
				.alpha(0)
				.setDuration(ALPHA_ANIMATION_DURATION)
				.setStartDelay(ALPHA_ANIMATION_OFFSET)
				.start();
		// A hidden s view keeps its alpha and gets no fade.
		if (contentViewLayout.s.getVisibility() == View.VISIBLE) {
			contentViewLayout.s.setAlpha(1);
			contentViewLayout.s.animate()
					.alpha(0)
					.setDuration(ALPHA_ANIMATION_DURATION)
					.setStartDelay(ALPHA_ANIMATION_OFFSET)
					.start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		bar.e();
	}

	private static final long ALPHA_ANIMATION_DURATION = 180;
	/**
	 * A zero offset starts the fade-out as soon as the listener's animation starts.
	 */
	private static final long ALPHA_ANIMATION_OFFSET = 0;
}
