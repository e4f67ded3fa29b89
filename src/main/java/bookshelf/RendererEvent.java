/*
 * Holds an event time and a kind, and on invoke calls one renderer callback on the listener: kind
 * 0 is enabled, 1 is reset and any other value is disabled. The event time is not passed on.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class RendererEvent implements ListenerDispatcher.Event {
  public final int kind;
  public final AnalyticsListener.EventTime listener;

  public RendererEvent(AnalyticsListener.EventTime listener , int flag) {
    this.kind = flag;
    this.listener = listener;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener eventListener;
    switch (kind) {
      case 0:
        eventListener = (AnalyticsListener) obj;
        eventListener.onRendererEnabled();
        return;
      case 1:
        eventListener = (AnalyticsListener) obj;
        eventListener.onRendererReset();
        return;
      default:
        eventListener = (AnalyticsListener) obj;
        eventListener.onRendererDisabled();
        return;
    }
  }
}
