package app.listeners;

import androidx.compose.ui.platform.a0_2;

import app.account.ChapterListCallable;
import app.account.HistoryRepository;
import app.lazy.LazyHolders;

import rx.ResultConsumer;
import rx.ResultFunction;

import single.CallableSingle;

import resource.ResourceStatus;

import subjects.PublishSubject;

public final class ViewModelErrorHandler
    implements ResultConsumer, ResultFunction {
  public final VideoPlayerViewModel owner;

  public ViewModelErrorHandler(VideoPlayerViewModel owner) {
    this.owner = owner;
  }

  /**
   * Maps the paid flag to a chapter-list load for screenId, subscribed on the tertiary scheduler.
   */
  @Override
  public final Object apply(Object o) {
    VideoPlayerViewModel owner = this.owner;
    Boolean it = (Boolean) o;
    HistoryRepository repository = owner.playRepository;
    int screenId = owner.screenId;
    boolean paid = it;
    CallableSingle single = new CallableSingle<>(new ChapterListCallable(repository, screenId, paid));

    return single.subscribeOn(LazyHolders.tertiaryLazy);
  }

  @Override
  public final void accept(Object o) {
    VideoPlayerViewModel owner = this.owner;
    Throwable it = (Throwable) o;
    PublishSubject<ResourceStatus> publishSubject = owner.stateSubject;
    // The Failure takes r and s from a0_2.J(it) and is pushed to stateSubject.
    ResourceStatus.Failure invalidFailure = new ResourceStatus.Failure(a0_2.J(it).r, a0_2.J(it).s);
    publishSubject.onNext(invalidFailure);
  }
}
