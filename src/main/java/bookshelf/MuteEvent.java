/*
 * Holds an event time, a mute state and a reason; invoking it on a listener calls that listener's
 * argument-free onMuteChanged.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class MuteEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final boolean muted;
  public final int reason;

  public MuteEvent(AnalyticsListener.EventTime eventTime, boolean muted, int reason) {
    this.listener = eventTime;
    this.muted = muted;
    this.reason = reason;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).onMuteChanged();
  }
}
