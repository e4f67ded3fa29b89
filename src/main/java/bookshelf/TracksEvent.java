/*
 * Holds an event time, a track id, a position and a duration. invoke calls the listener's
 * tracks-changed, tracks-selected and media-timing callbacks in that order, without passing these
 * values.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class TracksEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final String trackId;
  public final long positionMs;
  public final long durationMs;

  public TracksEvent(AnalyticsListener.EventTime listener , String trackId, long positionMs, long durationMs) {
    this.listener = listener;
    this.trackId = trackId;
    this.positionMs = positionMs;
    this.durationMs = durationMs;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener listener = (AnalyticsListener) obj;
    listener.onTracksChanged();
    listener.onTracksSelected();
    listener.onMediaTimingChanged();
  }
}
