/*
 * Contract for recording crash events, reporting readiness and per-event enablement, and giving
 * out breadcrumb handles.
 */
package app.crash;

import report.CrashEvent;

/**
 * A {@link CrashEvent} recorder.
 */
public interface Delegate {
  Handle getHandle(final String breadcrumbHandlerName);

  boolean isReady();

  boolean isEnabled(final String eventName);

  void record(final String sessionId, final String eventName,
      final long timestamp, final CrashEvent event);
}
