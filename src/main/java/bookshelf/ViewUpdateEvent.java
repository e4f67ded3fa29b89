/*
 * Serves two callbacks that share target and value. As a ValueConsumer it takes a
 * PopupRepositoryImpl target, and for each emitted Trigger it records value, with 0 as the second
 * argument, in the popup show log behind the repository's data source. As a dispatcher event it
 * calls the listener's onViewUpdated.
 */
package bookshelf;

import app.popup.PopupRepositoryImpl;

import runtime.Intrinsics;
import rx.ValueConsumer;
import signal.Trigger;
import util.ListenerDispatcher;

public final class ViewUpdateEvent implements ListenerDispatcher.Event, ValueConsumer {
  public final Object target;
  public final int value;

  public ViewUpdateEvent(Object target, int value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void accept(Object obj) {
    PopupRepositoryImpl popupRepositoryImpl = (PopupRepositoryImpl) this.target;
    int value = this.value;
    Trigger it = (Trigger) obj;
    Intrinsics.checkNotNullParameter(popupRepositoryImpl, "this$0");
    ((app.popup.PopupShowLog) popupRepositoryImpl.popupDataSource.host).record(value, 0);
  }

  @Override
  public final void invoke(Object obj) {
    ((AnalyticsListener) obj).onViewUpdated();
  }
}
