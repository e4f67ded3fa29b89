/*
 * Keeps the player controls awake when touched. On a press it cancels the pending hide, restores
 * full opacity and, while the player is playing, queues the same hide runnable again for 5000 ms.
 * The runnable is shared with ControllerVisibilityHandler, so a touch restarts the timer that one
 * set.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.binding.LibraryItemBinding;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsTouchListener implements View.OnTouchListener {

    public final StyledPlayerControlView controlView;
    public final Runnable hideRunnable;
    public final LibraryItemBinding binding;

    public ControlsTouchListener(StyledPlayerControlView controlView, Runnable runnable, LibraryItemBinding libraryItemBinding) {
        this.controlView = controlView;
        this.hideRunnable = runnable;
        this.binding = libraryItemBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StyledPlayerControlView styledPlayerControlView = this.controlView;
        Runnable runnable = this.hideRunnable;
        LibraryItemBinding libraryItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        Intrinsics.checkNotNullParameter(libraryItemBinding, "$binding");
        // 0 is MotionEvent.ACTION_DOWN; moves and releases do not touch the timer.
        if (motionEvent.getAction() == 0) {
            // Cancelling first leaves only the newly posted hide, so each press restarts the 5000
            // ms countdown.
            styledPlayerControlView.removeCallbacks(runnable);
            styledPlayerControlView.setAlpha(1.0f);
            Player player = libraryItemBinding.exoPlayer.getPlayer();
            // The auto-hide is re-armed only while playback is running
            if (player != null && player.isPlaying()) {
                styledPlayerControlView.postDelayed(runnable, 5000);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this.
        return false;
    }
}
