/*
 * Handles chapter and subscription results for one book id, and the meaning of source depends on
 * the method called. apply serves as an error fallback: it turns a cached chapter catalog into
 * domain chapters for the book, or re-emits the error when the catalog is empty. accept stores a
 * BookSubscriptionModel through the repository's subscription DAO. A whole-book subscription
 * becomes a single entity, and a partial one becomes one entity per chapter id. The value from
 * getUserLevel is stored with each entity.
 */
package app.account;

import mappers.ModelMappers;

import com.elritix.data.network.model.BookSubscriptionModel;
import com.elritix.data.network.model.SimpleChapterModel;

import app.bookshelf2.ItemUpdater;
import app.data.AppDataAccessor;
import app.db.entity.SubscriptionEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SubscriptionHandler implements Consumer<Object>, Function<Object, Object> {
    /**
     * This must be a List when apply is used and a HistoryRepository when accept is used; the
     * other cast throws ClassCastException.
     */
    public final Object source;
    public final int bookId;

    @Override
    public final Object apply(Object item) {
        List catalog = (List) source;
        int bookId = this.bookId;
        Throwable it = (Throwable) item;
        Intrinsics.checkNotNullParameter(catalog, "$catalog");
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty catalog leaves nothing to fall back on, so the original error is returned
        // through Single.error.
        if (!catalog.isEmpty()) {
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(catalog, 10));
            Iterator it2 = catalog.iterator();
            while (it2.hasNext()) {
                // Every chapter gets this handler's bookId, and the catalog order is kept.
                arrayList.add(ModelMappers.toChapter((SimpleChapterModel) it2.next(), bookId));
            }
            return Single.just(arrayList);
        }
        return Single.error(it);
    }

    @Override
    public final void accept(Object item) {
        HistoryRepository historyRepository = (HistoryRepository) source;
        int bookId = this.bookId;
        BookSubscriptionModel model = (BookSubscriptionModel) item;
        Intrinsics.checkNotNullParameter(historyRepository, "this$0");
        if (model.getWholeSubscrpition()) {
            UserSessionManager container = historyRepository.getContainer();
            AppDataAccessor database = container.database;
            int userId = container.getUserLevel();
            ItemUpdater updater = database.holder.database.subscriptionDao();
            // moveItem runs first, and then a single entity with chapter 0 and the flag true is
            // inserted for the whole book.
            updater.moveItem(bookId, userId);
            updater.insert(new SubscriptionEntity(bookId, 0, true, userId));
            return;
        }
        UserSessionManager container2 = historyRepository.getContainer();
        AppDataAccessor database2 = container2.database;
        int userId2 = container2.getUserLevel();
        int[] chapterIds = model.getChapterIds();
        Objects.requireNonNull(database2);
        Intrinsics.checkNotNullParameter(chapterIds, "ids");
        // One entity is built per chapter id with the flag false. Example: ids [4, 9] for book 12
        // and user value 3 give (12,4,false,3) and (12,9,false,3), and empty ids pass an empty
        // list to replaceAll.
        List arrayList = new ArrayList(chapterIds.length);
        int length = chapterIds.length;
        int i10 = 0;
        while (i10 < length) {
            int chapterId = chapterIds[i10];
            i10++;
            arrayList.add(new SubscriptionEntity(bookId, chapterId, false, userId2));
        }
        database2.holder.database.subscriptionDao().replaceAll(arrayList);
    }

    public SubscriptionHandler(Object source, int bookId) {
        this.source = source;
        this.bookId = bookId;
    }
}
