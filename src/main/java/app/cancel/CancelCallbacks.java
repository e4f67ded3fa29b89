/*
 * Ties a cancel handle to one Runnable: disposing asks the owner's handler to remove that
 * Runnable's callbacks.
 */
package app.cancel;

import handles.CancelHandle;

public final class CancelCallbacks implements CancelHandle {
  public final CallbackOwner owner;
  public final Runnable callback;

  public CancelCallbacks(CallbackOwner owner, Runnable callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void dispose() {
    owner.handler.removeCallbacks(callback);
  }
}
