/*
 * Holds an event time, a seek position and a seek reason; invoke calls the listener's
 * onSeekCompleted without arguments.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class SeekCompleteEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final long seekPositionUs;
  public final int seekReason;

  public SeekCompleteEvent(AnalyticsListener.EventTime eventTime, long seekPositionUs, int seekReason) {
    this.listener = eventTime;
    this.seekPositionUs = seekPositionUs;
    this.seekReason = seekReason;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).onSeekCompleted();
  }
}
