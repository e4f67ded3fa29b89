package app.listeners;

import rx.Task;

/**
 * Shared no-op task for callers that need a Task.
 */
public final class EmptyRunnable implements Task {
  public static final EmptyRunnable INSTANCE = new EmptyRunnable();

  @Override
  public final void run() {
  }
}
