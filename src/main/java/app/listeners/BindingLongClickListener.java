/*
 * A long press on a library item plays its video at double speed and marks the adapter as playing.
 */
package app.listeners;

import android.view.View;

import app.binding.LibraryItemBinding;

import com.google.android.exoplayer2.Player;

public final class BindingLongClickListener implements View.OnLongClickListener {
  public final LibraryItemBinding binding;
  public final VideoListAdapter owner;

  public BindingLongClickListener(LibraryItemBinding binding,
                                  VideoListAdapter owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public final boolean onLongClick(View view) {
    LibraryItemBinding binding = this.binding;
    VideoListAdapter owner = this.owner;
    Player player = binding.exoPlayer.getPlayer();
    if (player != null) {
      player.setPlaybackSpeed(2.0f);
    }
    // isPlaying is set even when no player is attached.
    owner.isPlaying = true;
    // Returning false leaves the long click unconsumed.
    return false;
  }
}
