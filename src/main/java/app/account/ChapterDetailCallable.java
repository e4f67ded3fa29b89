/*
 * Returns one chapter of a book, either from the per-book chapter cache or from the network. The
 * cached JSON is keyed by the chapter id as text and parsed with the store's Moshi. The same save
 * action, built for the book, is passed into the success hooks of both network branches, and each
 * fetched reply is mapped through SwitchDispatcher.CASE_24.
 */
package app.account;

import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.callbacks2.MultiCallback;
import app.click.EventHandler;
import app.dispatch.SwitchDispatcher;
import app.model.ChapterUnlock;
import io.reactivex.Single;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterDetailCallable implements Callable<Single> {
    public final HistoryRepository repository;
    public final int bookId;
    public final int chapterId;
    public final boolean forceRefresh;
    public final boolean autoUnlock;

    public ChapterDetailCallable(HistoryRepository historyRepository, int i, int i2, boolean z, boolean z2) {
        this.repository = historyRepository;
        this.bookId = i;
        this.chapterId = i2;
        this.forceRefresh = z;
        this.autoUnlock = z2;
    }

    @Override
    public final Single call() throws IOException {
        HistoryRepository this$0 = this.repository;
        int i = this.bookId;
        int i2 = this.chapterId;
        boolean forceRefresh = this.forceRefresh;
        // The auto-unlock flag is sent to the server as 1 or 0.
        int autoUnlock = this.autoUnlock ? 1 : 0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PreferenceStore cache = this$0.getContainer().cache;
        // A missing entry gives null, and malformed JSON makes fromJson throw out of call().
        String json = cache.store.getChapterCache(i).getString(String.valueOf(i2), null);
        ChapterDetailModel chapter;
        if (json == null) {
            chapter = null;
        } else {
            chapter = new ChapterDetailModelJsonAdapter(cache.store.getMoshi()).fromJson(json);
        }
        // There are three cases. A cached chapter that has a next chapter is wrapped in a
        // ChapterUnlock whose first flag is true, with no network call. A cached chapter whose
        // next chapter is null is fetched again. No cache, or a forced refresh, always fetches.
        // Example: chapter 12 cached with a next chapter and forceRefresh false returns at once.
        ChapterDetailSaveAction saver = new ChapterDetailSaveAction(this$0, i);
        // A cached chapter is only reused when it is complete and no refresh was requested
        return chapter != null && !forceRefresh
                ? chapter.getNextChapter() == null
                        ? this$0.getContainer().api.getService().getChapter2(i, i2, autoUnlock)
                                .doOnSuccess(new MultiCallback(saver, 21)).map(SwitchDispatcher.CASE_24)
                        : Single.just(new ChapterUnlock(true, 0, "", mappers.ModelMappers.toChapterDetail(chapter), null, false, 0, null))
                : this$0.getContainer().api.getService().getChapter2(i, i2, autoUnlock)
                        .doOnSuccess(new EventHandler(saver, 17)).map(SwitchDispatcher.CASE_24);
    }
}
