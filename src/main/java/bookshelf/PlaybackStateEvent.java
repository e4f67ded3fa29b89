/*
 * Holds an event time and a kind. invoke calls the listener's onPlaybackStarted for kind 0 and
 * onPlaybackEnded for every other kind, both without arguments.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class PlaybackStateEvent implements ListenerDispatcher.Event {
  public final int kind;
  public final AnalyticsListener.EventTime listener;

  public PlaybackStateEvent(AnalyticsListener.EventTime listener , int flag) {
    this.kind = flag;
    this.listener = listener;
  }

  @Override
  public final void invoke(Object obj) {
    switch (kind) {
      case 0:
        ((AnalyticsListener) obj).onPlaybackStarted();
        return;
      default:
        ((AnalyticsListener) obj).onPlaybackEnded();
        return;
    }
  }
}
