/*
 * RxJava consumer that feeds results into the video player view model, with caseId choosing the
 * input: 0 takes a list of id strings and any other value takes a VideoItem. Items are pushed to
 * itemSubject and states to stateSubject.
 */
package app.listeners;

import app.account.FetchByIdCallable;
import app.account.HistoryRepository;
import app.callbacks2.MultiCallback;

import io.reactivex.disposables.CompositeDisposable;

import items.ChapterItem;
import items.VideoEntryItem;
import items.VideoItem;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import resource.ResourceStatus;

import java.util.List;

public final class ViewModelConsumer implements Consumer<Object> {
  public final int caseId;
  public final VideoPlayerViewModel owner;

  public ViewModelConsumer(VideoPlayerViewModel owner, int caseId) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final void accept(Object o) {
    switch (caseId) {
      case 0: {
        VideoPlayerViewModel owner = this.owner;
        List idList = (List) o;
        // Matching uses the string form of screenId, so the list must hold strings; for example
        // screenId 42 matches "42".
        if (idList.contains(String.valueOf(owner.screenId))) {
          owner.progressSubject.onNext(new Pair<>(true, 0));
          owner.isLoading = true;
        }
        break;
      }
      default: {
        VideoPlayerViewModel owner = this.owner;
        VideoItem item = (VideoItem) o;
        if (item instanceof VideoEntryItem) {
          // The last chapter (no next one) starts a load of the book that follows screenId, on the
          // io scheduler. Its subscription joins owner.disposables.
          if (((VideoEntryItem) item).chapter.getNextChapter() == null) {
            CompositeDisposable disposables = owner.disposables;
            HistoryRepository repository = owner.playRepository;
            int screenId = owner.screenId;
            // defer builds the fetch only when subscribed, and subscribeOn moves that work to the
            // io scheduler.
            Single<Object> single = Single.defer(
                (java.util.concurrent.Callable) new FetchByIdCallable(repository, screenId));

            MultiCallback multiCallback = new MultiCallback(owner, 6);

            Single<Object> observable = single.subscribeOn(Schedulers.io())
                .doOnSuccess(multiCallback);
            // The subscriber ignores both result and error; MultiCallback handles the result in
            // doOnSuccess, and adding the subscription to disposables lets the owner cancel it.
            disposables.add(observable
                .subscribe(value -> { }, error -> { }));
          }
          owner.itemSubject.onNext(item);
          owner.stateSubject.onNext(ResourceStatus.Success.INSTANCE);
          // Full screen is set for every entry item, whether or not a next chapter exists.
          owner.isFullScreen = true;
        } else if (item instanceof ChapterItem) {
          ChapterItem chapterItem = (ChapterItem) item;
          int code1 = chapterItem.code;
          // These three codes still show the item with a Success state; any other code becomes a
          // Failure with the item's message, and no item is emitted.
          if (code1 == 9006 || code1 == 9008 || code1 == 5002) {
            owner.itemSubject.onNext(item);
            owner.stateSubject.onNext(ResourceStatus.Success.INSTANCE);
          } else {
            owner.stateSubject.onNext(new ResourceStatus.Failure(code1, chapterItem.message));
          }
        }
        break;
      }
    }
  }
}
