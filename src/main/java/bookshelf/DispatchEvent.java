package bookshelf;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import app.listeners.VideoPlayerViewModel;

public final class DispatchEvent implements ListenerSet.Event, Consumer<Object> {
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
   * Fixes kind to 1, the analytics event. accept needs the other constructor, with a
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
    // Only the analytics constructor (kind 1) is dispatched to listeners: it reports the
    // play-when-ready flag and its reason.
    AnalyticsListener eventListener = (AnalyticsListener) obj;
    eventListener.onPlayWhenReadyChanged((AnalyticsListener.EventTime) target, flag, value);
  }
}
