/*
 * Tracks playback periods as PeriodHolder records keyed by random string ids, and tells the
 * listener once when a holder is the playing one. Event times enter through updatePlayingPeriod or
 * updateQueue. Both go through findOrCreatePeriod, which reuses a holder whose window, window
 * sequence number and ad position match, or makes a new one. A holder's lastKnownStartUs stores
 * the window sequence number of its key, or -1 until one is seen. The outer period and window
 * objects are scratch buffers that lookups and PeriodHolder.updateForTimelineChange overwrite, and
 * updateQueue throws while listener is null.
 */
package bookshelf;

import android.util.Base64;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import player.MediaTimeline;
import source.PeriodSource;
import util.PlatformUtil;

/** Keeps periods by id and reports the playing period to the listener. */
public final class PeriodQueue {

  /**
   * Static, so every instance draws its 12 random id bytes from this one source.
   */
  public static final Random random;

  static {
    random = new Random();
  }

  /**
   * Holders created by findOrCreatePeriod, stored by id; the lookup scans all of the values.
   */
  public final HashMap<String, PeriodHolder> periodsById = new HashMap<>();
  /**
   * Scratch object filled by getPeriodByUid and getPeriod; its contents hold only until the next
   * such call.
   */
  public final MediaTimeline.PeriodInfo period = new MediaTimeline.PeriodInfo();
  public PeriodListener listener;
  /**
   * Scratch object filled in updateForTimelineChange.
   */
  public final MediaTimeline.WindowInfo window = new MediaTimeline.WindowInfo();

  /**
   * Null before the first event and after an event with an empty timeline.
   */
  public String playingPeriodId;
  public MediaTimeline timeline = MediaTimeline.EMPTY;

  /**
   * Returns the id of the period for {@code mediaPeriodId}, creating the period if needed.
   *
   * @param timeline The timeline that contains the period.
   * @return The corresponding period id.
   */
  public final synchronized String tryResolvingToPeriodId(
      MediaTimeline timeline, PeriodSource.PeriodKey mediaPeriodId) {
    // Resolves the key's periodUid in the given timeline to a window index, then finds or creates
    // a holder for that window and key.
    return findOrCreatePeriod(
            timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex, mediaPeriodId)
        .id;
  }

  /**
   * Moves playingPeriodId to the holder for this event and then runs updateQueue. For an ad event
   * it also finds or creates a holder for a content key built from the period uid and window
   * sequence number. This is skipped when the previous playing holder had the same sequence
   * number, ad group and ad index.
   */
  @RequiresNonNull("listener")
  public final void updatePlayingPeriod(AnalyticsListener.EventTime eventTime) {
    if (eventTime.timeline.isEmpty()) {
      this.playingPeriodId = null;
    } else {
      // Read before playingPeriodId changes, so the ad check below compares against the period
      // that was playing.
      PeriodHolder previousPeriod = periodsById.get(playingPeriodId);
      PeriodHolder newPeriod =
          findOrCreatePeriod(eventTime.windowIndex, eventTime.mediaPeriodId);
      playingPeriodId = newPeriod.id;
      updateQueue(eventTime);
      // Content events and events without a media period stop here.
      if (eventTime.mediaPeriodId == null || !eventTime.mediaPeriodId.isAd()) {
        return;
      }
      PeriodSource.PeriodKey adMediaPeriodId;
      if (previousPeriod != null
          && previousPeriod.lastKnownStartUs == eventTime.mediaPeriodId.windowSequenceNumber
          && previousPeriod.periodId != null
          && previousPeriod.periodId.adGroupIndex == eventTime.mediaPeriodId.adGroupIndex
          && previousPeriod.periodId.adIndexInAdGroup == eventTime.mediaPeriodId.adIndexInAdGroup) {
        return;
      }
      adMediaPeriodId =
          new PeriodSource.PeriodKey(
              eventTime.mediaPeriodId.periodUid,
              eventTime.mediaPeriodId.windowSequenceNumber);
      newPeriod =
          findOrCreatePeriod(
              eventTime.windowIndex, adMediaPeriodId);
      Objects.requireNonNull(listener);
    }
  }

  public final synchronized void updateQueue(AnalyticsListener.EventTime eventTime) {
    // Throws at once while listener is null, even when the timeline is empty.
    Objects.requireNonNull(listener);
    if (eventTime.timeline.isEmpty()) {
      return;
    }
    PeriodHolder playingPeriod = periodsById.get(playingPeriodId);
    // Example: with a playing sequence number of 5, an event for sequence 4 is dropped. While that
    // number is -1, any event from a different window is dropped.
    if (eventTime.mediaPeriodId != null && playingPeriod != null) {
      // Events of a period before the playing one are ignored.
      boolean isBeforePlayingPeriod =
          playingPeriod.lastKnownStartUs == -1
              ? playingPeriod.windowIndex != eventTime.windowIndex
              : eventTime.mediaPeriodId.windowSequenceNumber < playingPeriod.lastKnownStartUs;
      if (isBeforePlayingPeriod) {
        return;
      }
    }
    playingPeriod =
        findOrCreatePeriod(eventTime.windowIndex, eventTime.mediaPeriodId);
    // The first period seen becomes the playing one.
    if (playingPeriodId == null) {
      playingPeriodId = playingPeriod.id;
    }
    PeriodSource.PeriodKey adMediaPeriodId;
    if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
      adMediaPeriodId =
          new PeriodSource.PeriodKey(
              eventTime.mediaPeriodId.periodUid,
              eventTime.mediaPeriodId.windowSequenceNumber,
              eventTime.mediaPeriodId.adGroupIndex);
      PeriodHolder adPeriod =
          findOrCreatePeriod(eventTime.windowIndex, adMediaPeriodId);
      if (!adPeriod.prepared) {
        adPeriod.prepared = true;
        eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
        // Sum of usToMs of the ad group time and usToMs of the period's position in its window,
        // floored at 0, so a negative sum gives 0.
        long contentDurationUs =
            Math.max(
                0L,
                PlatformUtil.usToMs(
                    period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex))
                    + PlatformUtil.usToMs(period.positionInWindowUs));
        Objects.requireNonNull(listener);
      }
    }
    if (!playingPeriod.prepared) {
      playingPeriod.prepared = true;
      Objects.requireNonNull(listener);
    }
    // A holder is reported at most once, and only while it is the playing one.
    if (playingPeriod.id.equals(playingPeriodId) && !playingPeriod.notified) {
      playingPeriod.notified = true;
      ((PeriodMetricsListener) listener).onPeriodInfoChanged(eventTime, playingPeriod.id);
    }
  }

  /**
   * Scans every holder and fills in the start of start-less holders in the key's window along the
   * way. Without a key, a holder matches by window index. A content holder matches only a content
   * key with the same sequence number, and an ad holder needs the same sequence number, ad group
   * and ad index. A matching start of -1 always takes the match, and otherwise the lowest start
   * wins. On equal starts, a later ad holder replaces an earlier ad holder. Example: matches with
   * starts 7 and 3 return the one at 3.
   */
  public final PeriodHolder findOrCreatePeriod(int windowIndex, PeriodSource.PeriodKey mediaPeriodId) {
    PeriodHolder match = null;
    long matchStartTimeUs = Long.MAX_VALUE;
    for (PeriodHolder periodHolder : periodsById.values()) {
      if (periodHolder.lastKnownStartUs == -1 && windowIndex == periodHolder.windowIndex
          && mediaPeriodId != null) {
        // The start becomes known once a media period of the same window is seen.
        periodHolder.lastKnownStartUs = mediaPeriodId.windowSequenceNumber;
      }
      boolean isMatchingPeriod;
      if (mediaPeriodId == null) {
        isMatchingPeriod = windowIndex == periodHolder.windowIndex;
      } else if (periodHolder.periodId == null) {
        isMatchingPeriod = !mediaPeriodId.isAd()
            && mediaPeriodId.windowSequenceNumber == periodHolder.lastKnownStartUs;
      } else {
        isMatchingPeriod = mediaPeriodId.windowSequenceNumber == periodHolder.periodId.windowSequenceNumber
            && mediaPeriodId.adGroupIndex == periodHolder.periodId.adGroupIndex
            && mediaPeriodId.adIndexInAdGroup == periodHolder.periodId.adIndexInAdGroup;
      }
      if (isMatchingPeriod) {
        long periodStartUs = periodHolder.lastKnownStartUs;
        if (periodStartUs == -1 || periodStartUs < matchStartTimeUs) {
          match = periodHolder;
          matchStartTimeUs = periodStartUs;
        } else if (periodStartUs == matchStartTimeUs
            && match.periodId != null && periodHolder.periodId != null) {
          match = periodHolder;
        }
      }
    }
    if (match == null) {
      // 12 random bytes Base64-encode to a 16-character id with no padding, since 12 is a multiple
      // of 3.
      byte[] idBytes = new byte[12];
      random.nextBytes(idBytes);
      String id = Base64.encodeToString(idBytes, 10);
      match = new PeriodHolder(id, windowIndex, mediaPeriodId);
      periodsById.put(id, match);
    }
    return match;
  }

  /**
   * Inner class, so it shares the queue's scratch period and window. The prepared and notified
   * flags are one-shot markers set by updateQueue, and periodId is kept only for ad keys.
   */
  public final class PeriodHolder {

    public boolean prepared;
    public boolean notified;
    public final String id;

    public int windowIndex;
    public long lastKnownStartUs;
    public PeriodSource.PeriodKey periodId;

    public PeriodHolder(String id, int windowIndex, PeriodSource.PeriodKey periodId) {
      this.id = id;
      this.windowIndex = windowIndex;
      this.lastKnownStartUs = periodId == null ? -1 : periodId.windowSequenceNumber;
      if (periodId != null && periodId.isAd()) {
        this.periodId =
            periodId;
      }
    }

    /**
     * Tells whether the event has moved past this holder; a holder with no known start is never
     * invalidated. Example: an ad holder at group 1, ad 0, in the same period as an ad event at
     * group 1, ad 2, returns true. A content event there with nextAdGroupIndex 1 returns false.
     */
    public final boolean isInvalidatedBy(AnalyticsListener.EventTime eventTime) {
      if (lastKnownStartUs == -1) {
        return false;
      }
      if (eventTime.mediaPeriodId == null) {
        return windowIndex != eventTime.windowIndex;
      }
      if (eventTime.mediaPeriodId.windowSequenceNumber > lastKnownStartUs) {
        return true;
      }
      if (periodId == null) {
        return false;
      }

      // An earlier sequence number or period index than the ad key's means the event is still
      // behind this holder.
      int eventTimeToPeriodWindowIndex =
          eventTime.timeline.getIndexOfPeriod(eventTime.mediaPeriodId.periodUid);
      int periodWindowIndex = eventTime.timeline.getIndexOfPeriod(periodId.periodUid);
      if (eventTime.mediaPeriodId.windowSequenceNumber < periodId.windowSequenceNumber
          || eventTimeToPeriodWindowIndex < periodWindowIndex) {
        return false;
      }
      if (eventTimeToPeriodWindowIndex > periodWindowIndex) {
        return true;
      }
      // Same period: compare the ad positions.
      if (eventTime.mediaPeriodId.isAd()) {
        int eventPeriodIndex = eventTime.mediaPeriodId.adGroupIndex;
        int eventAdIndexInPeriod = eventTime.mediaPeriodId.adIndexInAdGroup;
        int lastAdGroupIndex = periodId.adGroupIndex;
        return eventPeriodIndex > lastAdGroupIndex
            || (eventPeriodIndex == lastAdGroupIndex
                && eventAdIndexInPeriod > periodId.adIndexInAdGroup);
      } else {
        // A value of -1 counts as past the holder's ad, as does any later ad group.
        int eventNextAdGroupIndex = eventTime.mediaPeriodId.nextAdGroupIndex;
        return eventNextAdGroupIndex == -1 || eventNextAdGroupIndex > periodId.adGroupIndex;
      }
    }

    /**
     * Remaps windowIndex from the old timeline to the new one and reports whether the holder
     * survives. Inside the old window count, the first period of the old window whose uid exists
     * in the new timeline gives the new window index, or -1 if none does. Past the old count, the
     * index is kept unless it is also past the new count. The result is false for -1; otherwise it
     * is true unless an ad key's period is gone from the new timeline.
     */
    public final boolean updateForTimelineChange(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
      int newWindowIndex = windowIndex;
      if (newWindowIndex < oldTimeline.getWindowCount()) {
        oldTimeline.getWindow(newWindowIndex, window);
        int resolvedWindowIndex = -1;
        for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
          int index = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
          if (index != -1) {
            resolvedWindowIndex = newTimeline.getPeriod(index, period, false).windowIndex;
            break;
          }
        }
        newWindowIndex = resolvedWindowIndex;
      } else if (newWindowIndex >= newTimeline.getWindowCount()) {
        newWindowIndex = -1;
      }
      windowIndex = newWindowIndex;
      if (newWindowIndex == -1) {
        return false;
      }

      return periodId == null || newTimeline.getIndexOfPeriod(periodId.periodUid) != -1;
    }
  }
}
