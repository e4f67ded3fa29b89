/*
 * Holds an event time, a window index, a position and a discontinuity value, and reports a
 * position discontinuity to the listener on invoke.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class PositionDiscontinuityEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final int windowIndex;
  public final long positionMs;
  public final long discontinuityUs;

  public PositionDiscontinuityEvent(AnalyticsListener.EventTime listener, int windowIndex, long positionMs, long discontinuityUs) {
    this.listener = listener;
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
    this.discontinuityUs = discontinuityUs;
  }

  @Override
  public final void invoke(Object obj) {
    // The event time, window index and position are forwarded to the listener; discontinuityUs is
    // not.
    AnalyticsListener.EventTime eventTime = this.listener;
    int windowIndex = this.windowIndex;
    long positionMs = this.positionMs;
    ((AnalyticsListener) obj).onPositionDiscontinuity(eventTime, windowIndex, positionMs);
  }
}
