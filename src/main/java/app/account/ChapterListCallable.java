/*
 * Returns a book's chapter list. It maps the cached list when that list has entries and no refresh
 * is forced, and fetches from the network otherwise. The book id goes to every mapper and handler,
 * so each chapter is tied to its book. The cached list, possibly empty, is also handed to the
 * request's error handler.
 */
package app.account;

import com.elritix.data.network.model.SimpleChapterModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.listeners.ActionDispatcher;
import app.navigation.ViewModelTransformer;
import mapper.SimpleChapterMapper;
import io.reactivex.Single;
import app.model.Chapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterListCallable implements Callable<Single<List<Chapter>>> {
    public final HistoryRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    public ChapterListCallable(HistoryRepository historyRepository, int i, boolean z) {
        this.repository = historyRepository;
        this.bookId = i;
        this.forceRefresh = z;
    }

    @Override
    public final Single<List<Chapter>> call() throws IOException {
        HistoryRepository this$0 = this.repository;
        int i = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List list = this$0.getContainer().cache.getChapterList(i);
        // A missing cache list is replaced by CollectionsKt.emptyList(), so the checks and the
        // error fallback below always get a list.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Single result;
        if (!forceRefresh && !list.isEmpty()) {
            // The new list is sized to the cached list because each cached entry becomes exactly
            // one Chapter, in the same order. Every element must be a SimpleChapterModel or the
            // cast fails.
            ArrayList chapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                chapters.add(mappers.ModelMappers.toChapter((SimpleChapterModel) iterator.next(), i));
            }
            result = Single.just(chapters);
        } else {
            // Page 0 and a null last argument are passed as they are. Example: a forced refresh
            // with 30 cached chapters still comes here, and those 30 reach the SubscriptionHandler
            // only when the request fails.
            Single request = this$0.getContainer().api.getService().getSimpleChapters(i, 0, null);
            result = request.compose(ViewModelTransformer.instance).doOnSuccess(new ActionDispatcher(this$0, i, 5))
                    .map(new SimpleChapterMapper(i)).onErrorResumeNext(new SubscriptionHandler(list, i));
        }
        return result;
    }
}
