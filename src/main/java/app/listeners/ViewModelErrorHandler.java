/*
 * Two callbacks for the video player view model. apply turns a Boolean into a chapter-list request
 * for the owner's screen, and accept turns an error into a Failure state.
 */
package app.listeners;

import mappers.ModelMappers;

import app.account.ChapterListCallable;
import app.account.HistoryRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;


import resource.ResourceStatus;

import io.reactivex.subjects.Subject;

public final class ViewModelErrorHandler
    implements Consumer<Object>, Function<Object, SingleSource<Object>> {
  public final VideoPlayerViewModel owner;

  public ViewModelErrorHandler(VideoPlayerViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final SingleSource<Object> apply(Object o) {
    VideoPlayerViewModel owner = this.owner;
    Boolean it = (Boolean) o;
    HistoryRepository repository = owner.playRepository;
    int screenId = owner.screenId;
    boolean paid = it;
    // The Boolean becomes the paid argument. defer waits to build the request until subscription,
    // and subscribeOn runs it on the io scheduler.
    Single<Object> single = Single.defer((java.util.concurrent.Callable) new ChapterListCallable(repository, screenId, paid));

    return single.subscribeOn(Schedulers.io());
  }

  @Override
  public final void accept(Object o) {
    VideoPlayerViewModel owner = this.owner;
    Throwable it = (Throwable) o;
    Subject<ResourceStatus> publishSubject = owner.stateSubject;
    // The Failure takes the code and description from ModelMappers.errorModel(it) and is pushed to stateSubject.
    ResourceStatus.Failure invalidFailure = new ResourceStatus.Failure(ModelMappers.errorModel(it).getCode(), ModelMappers.errorModel(it).getDesc());
    publishSubject.onNext(invalidFailure);
  }
}
