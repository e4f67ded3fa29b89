/*
 * Holds one crash event's arguments until the deferred reference resolves, then replays them
 * unchanged to the Delegate it holds.
 */
package app.crash;

import deferred.DeferredProxy;
import deferred.DeferredReference;
import report.CrashEvent;

public final class ForwardTask implements DeferredProxy.DeferredTask {
  public final String sessionId;
  public final String eventName;
  public final long timestamp;
  public final CrashEvent event;

  /**
   * ref.get() must be a Delegate, or the cast throws ClassCastException.
   */
  @Override
  public final void handle(DeferredReference ref) {
    ((Delegate) ref.get()).record(sessionId, eventName, timestamp, event);
  }

  public ForwardTask(final String sessionId, final String eventName,
      final long timestamp, final CrashEvent event) {
    this.sessionId = sessionId;
    this.eventName = eventName;
    this.timestamp = timestamp;
    this.event = event;
  }
}
