/*
 * Holds an event time, a metadata object and a time value; invoking it on a listener calls that
 * listener's argument-free onMetadata.
 */
package bookshelf;

import util.ListenerDispatcher;

public final class MetadataEvent implements ListenerDispatcher.Event {
  public final AnalyticsListener.EventTime listener;
  public final Object metadata;
  public final long timeUs;

  public MetadataEvent(AnalyticsListener.EventTime listener , Object metadata, long timeUs) {
    this.listener = listener;
    this.metadata = metadata;
    this.timeUs = timeUs;
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).onMetadata();
  }
}
