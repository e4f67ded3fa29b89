/*
 * Forwards each frame of a sheet animation to the sheet's callback as a slide offset.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callback.SheetCallback;

public final class SheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetSlideListener(BottomSheetBehavior bottomSheetBehavior) {

        this.sheet = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {



        // The cast assumes a float animator. A null callback skips the frame without error.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        SheetCallback sheetCallback = sheet.h;
        if (sheetCallback != null) {
            sheetCallback.onSlide(floatValue);
        }
    }
}
