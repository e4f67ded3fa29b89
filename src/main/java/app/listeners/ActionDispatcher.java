/*
 * Callback class whose caseId chooses the work. As an RxJava Consumer it records a library add on
 * the video player, saves an activity-operation list to preferences, or saves a book's catalog and
 * reading progress. As an ExoPlayer ListenerSet event it forwards a timeline change, a media
 * transition or a processed seek to a player listener. target holds the object the case acts on
 * and param its integer argument, both fixed at construction. Any unmatched caseId goes to each
 * method's default branch, so accept with 1 or 2 runs the catalog case.
 */
package app.listeners;

import app.account.ActOperationRepository;
import app.account.HistoryRepository;
import app.bookshelf2.CanvasOps;
import app.data.AppDataAccessor;
import app.db.entity.ShelfEntity;
import app.model.Book;
import app.navigation.RequestDeduplicator;

import analytics.SensorsAnalytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import android.content.SharedPreferences;
import java.util.Collections;

import com.squareup.moshi.JsonAdapter;
import com.tencent.mmkv.MMKV;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationListModelJsonAdapter;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter;
import com.elritix.data.network.model.SimpleChapterModel;

import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.Pair;

import com.google.android.exoplayer2.Player;

import prefs.PreferenceStore;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public final class ActionDispatcher implements Consumer<Object>, ListenerSet.Event {
  /**
   * accept and invoke each read this on their own, so one value picks different work in each
   * method.
   */
  public final int caseId;
  public final Object target;
  public final int param;

  public ActionDispatcher(Object target, int param, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.param = param;
  }

  @Override
  public final void accept(Object o) throws IOException, JSONException {
    switch (caseId) {
      case 0: {
        VideoPlayerViewModel owner = (VideoPlayerViewModel) target;
        int status = param;
        // The progress signal and the loading flag are set whether or not playSource exists; only
        // the tracking needs the book.
        owner.progressSubject.onNext(new Pair<>(true, status));
        owner.isLoading = true;
        Book book = owner.playSource;
        if (book != null) {
          // Status 0 and 3 report source "2" and status 1 reports "3"; any other status sends no
          // event.
          switch (status) {
            case 0:
              SensorsAnalytics.INSTANCE.trackAddToLibrary(String.valueOf(book.getId()), String.valueOf(book.getStatus()), "2");
              break;
            case 1:
              SensorsAnalytics.INSTANCE.trackAddToLibrary(String.valueOf(book.getId()), String.valueOf(book.getStatus()), "3");
              break;
            case 3:
              SensorsAnalytics.INSTANCE.trackAddToLibrary(String.valueOf(book.getId()), String.valueOf(book.getStatus()), "2");
              break;
          }
        }
        break;
      }
      case 4: {
        ActOperationRepository repository = (ActOperationRepository) target;
        int id = param;
        ActOperationListModel model = (ActOperationListModel) o;
        // Both keys take the form prefix:userId-id:, where version holds the user id. For example,
        // prefix p, user 7 and id 3 give p:7-3:act_operation and p:7-3:act_operation_time.
        PreferenceStore preferences = repository.getStore().cache;
        long time = System.currentTimeMillis();
        int version = repository.getStore().userId();
        String prefix = preferences.userPrefix();
        String json = new ActOperationListModelJsonAdapter(preferences.store.moshi()).toJson(model);
        preferences.putLong(prefix + ":" + version + "-" + id + ":act_operation_time", time);
        preferences.putString(prefix + ":" + version + "-" + id + ":act_operation", json);
        // Drops the deduplicator entry keyed act_operation:id after both values are written.
        RequestDeduplicator.INSTANCE.invalidate("act_operation:" + id);
        break;
      }
      default: {
        HistoryRepository repository = (HistoryRepository) target;
        int bookId = param;
        SimpleBookCatalogModel model = (SimpleBookCatalogModel) o;
        // Progress uses the last chapter in the catalog; an empty list saves id 0 and an empty
        // title.
        SimpleChapterModel lastChapter = kotlin.collections.CollectionsKt.lastOrNull(model.getData());
        AppDataAccessor appLocalStore = repository.getContainer().database;
        int chapters = model.getTotal();
        int id = lastChapter != null ? lastChapter.getId() : 0;
        String title = lastChapter != null && lastChapter.getTitle() != null ? lastChapter.getTitle() : "";
        // The time is stored in whole seconds.
        appLocalStore.primary.database.bookDao().saveProgress(bookId,
            chapters, id,
            title, System.currentTimeMillis() / 1000);
        AppDataAccessor appLocalStore2 = repository.getContainer().database;
        SimpleChapterModel firstChapter = kotlin.collections.CollectionsKt.firstOrNull(model.getData());
        int firstChapterId = firstChapter != null ? firstChapter.getId() : 0;
        int userId = repository.getContainer().userId();
        CanvasOps shelfDao = appLocalStore2.primary.database.readLogDao();
        // When createRange finds a row for userId and bookId, setRange updates it with
        // firstChapterId; otherwise a new ShelfEntity is inserted with firstChapterId and default
        // values elsewhere.
        if (shelfDao.createRange(userId, bookId) != null) {
          shelfDao.setRange(firstChapterId, bookId);
        } else {
          shelfDao.applyRange(new ShelfEntity(bookId, 0, 0,
              0, "", 0L, false, false, 0L, 0, userId, "", "",
              firstChapterId));
        }

        PreferenceStore localStore = repository.getContainer().cache;
        SharedPreferences mmkv = localStore.store.catalogStore(bookId);
        String json2 = new SimpleBookCatalogModelJsonAdapter(localStore.store.moshi())
            .toJson(model);
        // The catalog JSON goes into the book's catalog store, keyed by bookId as a string.
        mmkv.edit().putString(String.valueOf(bookId), json2).apply();
        // Drop cached chapters whose update time changed and refresh stale prev/next links.
        List chapters2 = localStore.getChapterList(bookId);
        if (chapters2 == null) {
          // A missing chapter list counts as empty, so the loop below does nothing.
          chapters2 = Collections.emptyList();
        }
        int count = chapters2.size();
        SharedPreferences mmkv2 = localStore.store.getChapterCache(bookId);
        JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(
            localStore.store.moshi());
        for (int i2 = 0; i2 < count; i2++) {
          SimpleChapterModel simpleChapter = (SimpleChapterModel) chapters2.get(i2);
          String json = mmkv2.getString(String.valueOf(simpleChapter.getId()), null);
          if (json != null) {
            ChapterDetailModel detail = adapter.fromJson(json);
            if (detail != null) {
              // A hash that differs from the list entry removes that chapter's cached detail.
              if (detail.getHash() != simpleChapter.getHash()) {
                mmkv2.edit().remove(String.valueOf(simpleChapter.getId())).apply();
              } else {
                // Neighbours come from the cached chapter list: there is none before the first
                // item or after the last.
                SimpleChapterModel simpleChapter1 = i2 > 0 ? (SimpleChapterModel) chapters2
                    .get(i2 - 1) : null;
                SimpleChapterModel simpleChapter2 = i2 < chapters2
                    .size() - 1 ? (SimpleChapterModel) chapters2
                    .get(i2 + 1) : null;
                // Rewrites the detail only when its stored previous or next link disagrees with
                // the list neighbour, as judged by sameChapter.
                if (!localStore.sameChapter(detail.getPrevChapter(), simpleChapter1) || !localStore.sameChapter(
                    detail.getNextChapter(), simpleChapter2)) {
                  // The copy keeps every field except the two links, which become stub
                  // ChapterDetailModels holding only the neighbour's id, title and vip flag.
                  ChapterDetailModel mapper = detail.copy(detail.getId(), detail.getName(), detail.getVip(),
                      simpleChapter1 != null ? new ChapterDetailModel(
                          simpleChapter1.getId(), simpleChapter1.getTitle(),
                          simpleChapter1.getVip(), null, null, "",
                          0, 0, 0, 0) : null,
                      simpleChapter2 != null ? new ChapterDetailModel(
                          simpleChapter2.getId(), simpleChapter2.getTitle(),
                          simpleChapter2.getVip(), null, null, "",
                          0, 0, 0, 0) : null,
                      detail.getContent(), detail.getHash(), detail.getChapterCode(), detail.getLikeNum(), detail.getUserLike());

                  String json3 = adapter.toJson(mapper);
                  mmkv2.edit().putString(String.valueOf(simpleChapter.getId()), json3).apply();
                }
              }
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public final void invoke(Object o) {
    // Case 1 reports the timeline change and case 2 the media entry change, both at position
    // param (ExoPlayer's own listener events). Any other case reports a processed seek.
    switch (caseId) {
      case 1: {
        Timeline state = (Timeline) target;
        int position = param;
        Player.Listener listener = (Player.Listener) o;
        listener.onTimelineChanged(state, position);
        break;
      }
      case 2: {
        MediaItem mediaEntry = (MediaItem) target;
        int position = param;
        Player.Listener listener = (Player.Listener) o;
        listener.onMediaItemTransition(mediaEntry, position);
        break;
      }
      default:
        ((Player.EventListener) o).onSeekProcessed();
        break;
    }
  }
}
