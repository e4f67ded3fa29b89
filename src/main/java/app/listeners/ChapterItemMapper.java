package app.listeners;

import app.model.ChapterUnlock;

import items.ChapterItem;
import items.VideoEntryItem;

import rx.ResultFunction;

import subjects.BehaviorSubject;

/**
 * Turns a ChapterUnlock into a VideoEntryItem on success, or into a ChapterItem carrying the code
 * and message.
 */
public final class ChapterItemMapper implements ResultFunction {
  public final VideoPlayerViewModel owner;
  public final int sourceType;
  public final boolean flagFirst;
  public final boolean flagSecond;

  public ChapterItemMapper(VideoPlayerViewModel owner, int sourceType,
                           boolean flagFirst,
                           boolean flagSecond) {
    this.owner = owner;
    this.sourceType = sourceType;
    this.flagFirst = flagFirst;
    this.flagSecond = flagSecond;
  }

  @Override
  public final Object apply(Object o) {
    VideoPlayerViewModel owner = this.owner;
    int sourceType = this.sourceType;
    boolean flagFirst = this.flagFirst;
    boolean flagSecond = this.flagSecond;
    ChapterUnlock chapterUnlock = (ChapterUnlock) o;
    if (chapterUnlock.success) {
      VideoEntryItem entryItem = new VideoEntryItem(String.valueOf(owner.screenId),
          String.valueOf(chapterUnlock.chapter.id), chapterUnlock.result,
          chapterUnlock.selected, chapterUnlock.chapter, sourceType, flagFirst, flagSecond);

      // Only a selected success is pushed to selectedSubject; the item is returned either way.
      if (chapterUnlock.selected) {
        ((BehaviorSubject) owner.selectedSubject).onNext(entryItem);
      }
      return entryItem;
    }
    return new ChapterItem(String.valueOf(owner.screenId),
        String.valueOf(chapterUnlock.chapter.id), chapterUnlock.code,
        chapterUnlock.message, chapterUnlock.chapter,
        chapterUnlock.failureInfo, chapterUnlock.failureExtra, sourceType,
        flagFirst, flagSecond);
  }
}
