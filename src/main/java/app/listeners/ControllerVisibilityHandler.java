/*
 * Keeps a player item's controls and its catalog entry in step whenever the controller's
 * visibility changes. When the controller appears it is made fully opaque and a delayed hide
 * runnable is queued, but only while the player is playing. When it hides, any pending hide is
 * cancelled. It shares the same runnable with ControlsTouchListener, so both cancel and re-post
 * one timer.
 */
package app.listeners;

import android.view.View;

import app.binding.LibraryItemBinding;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.Player;


import kotlin.jvm.internal.Intrinsics;

public final class ControllerVisibilityHandler implements StyledPlayerControlView.VisibilityListener {

    public final LibraryItemBinding binding;
    public final StyledPlayerControlView controlView;
    public final Runnable hideRunnable;

    public ControllerVisibilityHandler(LibraryItemBinding libraryItemBinding, StyledPlayerControlView styledPlayerControlView, Runnable runnable) {
        this.binding = libraryItemBinding;
        this.controlView = styledPlayerControlView;
        this.hideRunnable = runnable;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        LibraryItemBinding libraryItemBinding = this.binding;
        StyledPlayerControlView styledPlayerControlView = this.controlView;
        Runnable runnable = this.hideRunnable;
        Intrinsics.checkNotNullParameter(libraryItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        View view = libraryItemBinding.intoCatalog;
        Intrinsics.checkNotNullExpressionValue(view, "binding.intoCatalog");
        boolean controllerHidden = true;
        // 0 is View.VISIBLE; every other value counts as hidden.
        if (visibility == 0) {
            controllerHidden = false;
        }
        // The catalog entry is shown only while the controller is hidden
        view.setVisibility(controllerHidden ? 0 : 8);
        if (visibility == 0) {
            styledPlayerControlView.setAlpha(1.0f);
            // Removing the runnable before posting it again leaves at most one hide queued, so
            // repeated show events do not stack timers.
            styledPlayerControlView.removeCallbacks(runnable);
            Player player = libraryItemBinding.exoPlayer.getPlayer();
            if (!(player == null || !player.isPlaying())) {
                // The controls hide 5000 ms after they appear; with a null player or a paused one
                // no timer is set and they stay up.
                styledPlayerControlView.postDelayed(runnable, 5000);
            }
        } else {
            styledPlayerControlView.removeCallbacks(runnable);
        }
    }
}
