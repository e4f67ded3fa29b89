/*
 * Holds an event time plus a load's info, data, IOException and canceled flag, and reports the
 * load error to the listener on invoke.
 */
package bookshelf;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import util.ListenerDispatcher;

public final class PlayerErrorEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final LoadInfo loadEventInfo;
  public final LoadData mediaLoadData;
  public final IOException error;
  public final boolean wasCanceled;

  public PlayerErrorEvent(AnalyticsListener.EventTime listener , LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
    this.listener = listener;
    this.loadEventInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.error = error;
    this.wasCanceled = wasCanceled;
  }

  @Override
  public final void invoke(Object obj) {
    // Only the load data goes to onLoadError; the event time, load info, error and canceled flag
    // stay on the object.
    LoadData mediaLoadData = this.mediaLoadData;
    ((AnalyticsListener) obj).onLoadError(mediaLoadData);
  }
}
