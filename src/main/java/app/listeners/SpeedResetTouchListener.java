/*
 * Puts playback back to normal speed when a touch is released over a player item. It acts only
 * when the adapter's isPlaying flag is set: it sets the player's speed to 1.0, clears the flag and
 * consumes the release. Every other event passes through untouched.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.binding.LibraryItemBinding;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedResetTouchListener implements View.OnTouchListener {

    public final VideoListAdapter host;
    public final LibraryItemBinding binding;

    public SpeedResetTouchListener(VideoListAdapter videoListAdapter, LibraryItemBinding libraryItemBinding) {
        this.host = videoListAdapter;
        this.binding = libraryItemBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoListAdapter videoListAdapter = this.host;
        LibraryItemBinding libraryItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(libraryItemBinding, "$binding");
        // 1 is MotionEvent.ACTION_UP. Presses and moves, or a release while the adapter flag is
        // clear, return false so other handlers still see them.
        if (motionEvent.getAction() != 1 || !videoListAdapter.isPlaying) {
            return false;
        }
        Player player = libraryItemBinding.exoPlayer.getPlayer();
        if (player != null) {
            // A missing player skips the speed change, but the flag is still cleared and the event
            // still consumed.
            player.setPlaybackSpeed(1.0f);
        }
        videoListAdapter.isPlaying = false;
        return true;
    }
}
