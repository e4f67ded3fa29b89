/*
 * Wraps a crash-event recorder that arrives later and lets callers use it before then. The
 * constructor registers a callback with the proxy that stores the resolved Delegate in an atomic
 * field. Until that field is set, handle, readiness and enablement queries return a no-op handle
 * or false. Recording never reads the field: each event is handed to the proxy as a ForwardTask,
 * so the proxy decides when it reaches the Delegate.
 */
package app.crash;

import components.DeferredRegistry;
import deferred.DeferredProxy;
import java.util.concurrent.atomic.AtomicReference;
import report.CrashEvent;

/**
 * Forwards to a {@link Delegate} once the deferred one becomes available.
 */
public final class DeferredDelegate implements Delegate {
  public static final NoOpHandle NO_OP = new NoOpHandle();

  public static final class NoOpHandle implements Handle {
  }

  public final DeferredProxy<Delegate> proxy;

  /**
   * Null until the registration callback in the constructor runs; each query method reads it once
   * into a local so a concurrent set cannot change it between the null check and the call.
   */
  public final AtomicReference<Delegate> delegate = new AtomicReference<>(null);

  public DeferredDelegate(final DeferredProxy<Delegate> proxy) {
    this.proxy = proxy;

    ((DeferredRegistry) proxy).register(ref -> this.delegate.set((Delegate) ref.get()));
  }

  @Override
  public final Handle getHandle(final String breadcrumbHandlerName) {
    final Delegate delegate = this.delegate.get();
    return delegate == null ? NO_OP : delegate.getHandle(breadcrumbHandlerName);
  }

  @Override
  public final boolean isReady() {
    final Delegate delegate = this.delegate.get();
    return delegate != null && delegate.isReady();
  }

  @Override
  public final boolean isEnabled(final String eventName) {
    final Delegate delegate = this.delegate.get();
    return delegate != null && delegate.isEnabled(eventName);
  }

  /**
   * Unlike the queries, this does not drop events while the Delegate is absent; it wraps the
   * arguments in a task registered with the proxy.
   */
  @Override
  public final void record(final String sessionId, final String eventName,
      final long timestamp, final CrashEvent event) {
    ((DeferredRegistry) proxy).register(new ForwardTask(sessionId, eventName, timestamp, event));
  }
}
