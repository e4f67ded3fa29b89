/*
 * Animator listener that, when the bar's animation starts, fades the r view of the bar's content
 * layout from transparent to opaque, and also the s view when it is visible. Each fade lasts 180
 * ms after a 70 ms delay, so the content is fully shown 250 ms after the start. When the bar's
 * animation ends, it calls f() on the bar.
 */
package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
	private static final long ALPHA_ANIMATION_OFFSET = 70;
	private static final long ALPHA_ANIMATION_DURATION = 180;

	public final BaseTransientBottomBar bar;

	public FadeInAnimatorListener(BaseTransientBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The bar's d field must hold a SnackbarContentLayout, or this cast throws
		// ClassCastException before any fade starts.
		SnackbarContentLayout contentViewLayout = (SnackbarContentLayout) bar.d;
		// Alpha is set to 0 first so the fade always begins from fully transparent, even if the
		// view was left visible.
		contentViewLayout.r
				.setAlpha(0);
		contentViewLayout.r.animate()
				.alpha(1)
				.setDuration(ALPHA_ANIMATION_DURATION)
				.setStartDelay(ALPHA_ANIMATION_OFFSET)
				.start();
		if (contentViewLayout.s.getVisibility() == View.VISIBLE) {
			contentViewLayout.s.setAlpha(0);
			contentViewLayout.s.animate()
					.alpha(1)
					.setDuration(ALPHA_ANIMATION_DURATION)
					.setStartDelay(ALPHA_ANIMATION_OFFSET)
					.start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		bar.f();
	}
}
