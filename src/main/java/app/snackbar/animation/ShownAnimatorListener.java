package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Calls back into the bar once its show animation has ended. */
public final class ShownAnimatorListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;

	public ShownAnimatorListener(BaseTransientBottomBar bar) {
		this.bar = bar;
	}

	/**
	 * Same end callback as the fade-in listener, but without fading the content.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		bar.f();
	}
}
