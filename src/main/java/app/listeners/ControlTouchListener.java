/*
 * Shows the player controls on touch and, while playback runs, hides them again after five seconds
 * through the supplied runnable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.binding.LibraryItemBinding;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import com.google.android.exoplayer2.Player;

public final class ControlTouchListener implements View.OnTouchListener {
  public final StyledPlayerControlView view;
  public final Runnable runnable;
  public final LibraryItemBinding binding;

  public ControlTouchListener(StyledPlayerControlView view, Runnable runnable,
                              LibraryItemBinding binding) {
    this.view = view;
    this.runnable = runnable;
    this.binding = binding;
  }

  @Override
  public final boolean onTouch(View touched, MotionEvent event) {
    View view = this.view;
    Runnable runnable = this.runnable;
    LibraryItemBinding binding = this.binding;
    // 0 is ACTION_DOWN: show the controls and schedule hiding them again.
    if (event.getAction() == 0) {
      // Removing the pending hide first leaves at most one scheduled by this listener. When
      // playback is paused none is rescheduled, so the controls stay visible.
      view.removeCallbacks(runnable);
      view.setAlpha(1.0f);
      Player player = binding.exoPlayer.getPlayer();
      if (((player == null) || !player.isPlaying())) {
        return false;
      }
      view.postDelayed(runnable, 5000L);
    }
    // Always returns false, so the touch also reaches the view's other handlers.
    return false;
  }
}
