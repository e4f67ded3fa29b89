package bookshelf;

import lang.Pair;
import runtime.Intrinsics;
import rx.ValueConsumer;
import util.ListenerDispatcher;
import app.listeners.VideoPlayerViewModel;

public final class DispatchEvent implements ListenerDispatcher.Event, ValueConsumer {
  public final int kind;
  public final Object target;

  public final int value;
  public final boolean flag;

  public DispatchEvent(Object target, int value, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.flag = flag;
  }

  /**
   * Fixes kind to 1, so invoke always reports disabled. accept needs the other constructor, with a
   * VideoPlayerViewModel target.
   */
  public DispatchEvent(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
    this.kind = 1;
    this.target = eventTime;
    this.flag = flag;
    this.value = value;
  }

  @Override
  public final void accept(Object obj) {
    VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) this.target;
    int i = this.value;
    boolean z = this.flag;
    Intrinsics.checkNotNullParameter(videoPlayerViewModel, "this$0");
    // Emits the pair (value, flag).
    videoPlayerViewModel.pageSubject.onNext(new Pair(Integer.valueOf(i), Boolean.valueOf(z)));
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener eventListener;
    // Kind 0 reports enabled; every other kind reports disabled.
    switch (kind) {
      case 0:
        eventListener = (AnalyticsListener) obj;
        eventListener.onDispatchEnabled();
        return;
      default:
        eventListener = (AnalyticsListener) obj;
        eventListener.onDispatchDisabled();
        return;
    }
  }
}
