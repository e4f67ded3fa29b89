/*
 * Maps a ChapterUnlock result to the item the video player shows. On success it is a playable
 * VideoEntryItem; otherwise it is a ChapterItem carrying the failure code, description, hint and
 * balance. Both kinds carry the owner's screenId, the chapter id and the three values captured at
 * construction.
 */
package app.listeners;

import app.model.ChapterUnlock;

import items.ChapterItem;
import items.VideoEntryItem;
import items.VideoItem;

import io.reactivex.functions.Function;


public final class ChapterItemMapper implements Function<Object, VideoItem> {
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
  public final VideoItem apply(Object o) {
    VideoPlayerViewModel owner = this.owner;
    int sourceType = this.sourceType;
    boolean flagFirst = this.flagFirst;
    boolean flagSecond = this.flagSecond;
    ChapterUnlock chapterUnlock = (ChapterUnlock) o;
    if (chapterUnlock.getSuccess()) {
      VideoEntryItem entryItem = new VideoEntryItem(String.valueOf(owner.screenId),
          String.valueOf(chapterUnlock.getContent().getId()), chapterUnlock.getUnlockPrice(),
          chapterUnlock.getActualUnlock(), chapterUnlock.getContent(), sourceType, flagFirst, flagSecond);

      // Only an actual unlock also pushes the entry into selectedSubject, a side effect inside
      // this mapping; a success without it just returns the item.
      if (chapterUnlock.getActualUnlock()) {
        owner.selectedSubject.onNext(entryItem);
      }
      return entryItem;
    }
    return new ChapterItem(String.valueOf(owner.screenId),
        String.valueOf(chapterUnlock.getContent().getId()), chapterUnlock.getCode(),
        chapterUnlock.getDesc(), chapterUnlock.getContent(),
        chapterUnlock.getHint(), chapterUnlock.getBalance(), sourceType,
        flagFirst, flagSecond);
  }
}
