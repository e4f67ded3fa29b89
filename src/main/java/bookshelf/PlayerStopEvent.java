/*
 * Holds an event time and a stop time; invoking it on a listener calls that listener's
 * argument-free onPlayerStopped.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class PlayerStopEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final long stopTimeUs;

  public PlayerStopEvent(AnalyticsListener.EventTime listener , long stopTimeUs) {
    this.listener = listener;
    this.stopTimeUs = stopTimeUs;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).onPlayerStopped();
  }
}
