/*
 * Animator listener that calls e() on the bar it was built with once the animation ends, which an
 * Animator also reports after a cancel; it handles no other animation event.
 */
package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Calls back into the bar once its animation has ended. */
public final class DismissAnimatorListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;
	public final int mode;

	public DismissAnimatorListener(BaseTransientBottomBar bar, int mode) {
		this.bar = bar;
		this.mode = mode;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		bar.e();
	}
}
