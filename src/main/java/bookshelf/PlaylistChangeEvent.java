/*
 * Holds an event time, a media id, a position and a duration. invoke calls the listener's
 * playlist-changed, playlist-item-changed and media-timing callbacks in that order, all without
 * arguments.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class PlaylistChangeEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final String mediaId;
  public final long positionMs;
  public final long durationMs;

  public PlaylistChangeEvent(AnalyticsListener.EventTime listener , String mediaId, long positionMs, long durationMs) {
    this.listener = listener;
    this.mediaId = mediaId;
    this.positionMs = positionMs;
    this.durationMs = durationMs;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener listener = (AnalyticsListener) obj;
    listener.onPlaylistChanged();
    listener.onPlaylistItemChanged();
    listener.onMediaTimingChanged();
  }
}
