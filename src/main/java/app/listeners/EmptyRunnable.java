/*
 * RxJava Action that does nothing, shared as a single instance.
 */
package app.listeners;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
  public static final EmptyRunnable INSTANCE = new EmptyRunnable();

  @Override
  public final void run() {
  }
}
