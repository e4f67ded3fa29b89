/*
 * Reconciles a fetched cloud bookshelf with the local shelf table, and adds single books to that
 * table. apply reads a CloudBookDataModel and records the first-pull flag in the cache. On a first
 * pull it merges local and cloud entries by bookId, then hands the merged list to
 * ShelfSyncConsumer before a CallbackDispatcher supplies the completable. Otherwise it passes the
 * cloud entries straight to observeList. accept takes a Book and inserts a shelf entry only when
 * none exists for that user and id, placing it after the current highest sort values. Both methods
 * take the cache, database and user level from the owner's container.
 */
package app.account;

import com.elritix.data.network.model.CloudBookDataModel;

import app.bookshelf.ShelfReorderTask;
import app.bookshelf.ShelfSyncConsumer;
import app.content2.CallbackDispatcher;
import app.data.AppDataAccessor;
import app.db.entity.BookInfo;
import app.db.entity.BookLabel;
import app.db.entity.BookShelfEntry;
import app.mapper.ModelMappers;
import app.model.Book;
import app.model.Image;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BookshelfSyncHandler implements Consumer<Object>, Function<Object, Object> {
    /**
     * Supplies, through its container, the cache, the database accessor and the current user level
     * to both apply and accept.
     */
    public final LocalUserRepository owner;

    @Override
    public final Object apply(Object obj) {
        LocalUserRepository this$0 = this.owner;
        CloudBookDataModel it = (CloudBookDataModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is saved per user level, true here and false in the later branch, before any
        // shelf data is read.
        if (it.isFirstPull()) {
            UserSessionManager userSessionManager = this$0.container;
            userSessionManager.cache.saveFirstPull(userSessionManager.getUserLevel(), true);
            AppDataAccessor appDataAccessor = this$0.container.database;
            List<BookShelfEntry> bookShelfEntries = ModelMappers.toShelfEntries(it.getBooks());
            int userLevel = this$0.container.getUserLevel();
            Objects.requireNonNull(appDataAccessor);
            // Each of the three comparisons below scans this list against the cloud list in nested
            // loops, so the cost grows with the product of the two sizes.
            Iterable<BookShelfEntry> localEntries = appDataAccessor.primary.database.bookShelfDao().getItemsFor(userLevel);
            ArrayList arrayList = new ArrayList();
            // local entries that also exist in the cloud copy
            ArrayList localComparable = new ArrayList();
            for (BookShelfEntry localEntry : localEntries) {
                BookShelfEntry match = null;
                for (BookShelfEntry remoteEntry : bookShelfEntries) {
                    if (localEntry.bookId == remoteEntry.bookId) {
                        match = remoteEntry;
                        break;
                    }
                }
                if (match != null) {
                    localComparable.add(localEntry);
                }
            }
            // Shared entries keep the local row's fields but are rebuilt with the current user
            // level and the id as text. The constructor's trailing arguments are reset to an empty
            // string and zeros, except createTime and bookUpdateState, which are copied.
            ArrayList local = new ArrayList(CollectionsKt.collectionSizeOrDefault(localComparable, 10));
            for (Object obj3 : localComparable) {
                BookShelfEntry bookshelfItem = (BookShelfEntry) obj3;
                int sectionId = bookshelfItem.sectionId;
                int status = bookshelfItem.bookStatus;
                long updateTime = bookshelfItem.bookUpdate;
                local.add(new BookShelfEntry(userLevel, sectionId, status, updateTime, bookshelfItem.bookChapters, bookshelfItem.lastChapterId, bookshelfItem.lastChapterTitle, bookshelfItem.isGive, bookshelfItem.bookId, bookshelfItem.bookName, bookshelfItem.subClassName, bookshelfItem.vert, bookshelfItem.badgeText, bookshelfItem.badgeColor, String.valueOf(bookshelfItem.bookId), "", 0.0f, 0.0f, 0, bookshelfItem.createTime, bookshelfItem.bookUpdateState));
            }
            // cloud entries missing locally
            ArrayList remote = new ArrayList();
            for (BookShelfEntry bookShelfEntry : bookShelfEntries) {
                BookShelfEntry match = null;
                for (BookShelfEntry localEntry : localEntries) {
                    if (bookShelfEntry.bookId == localEntry.bookId) {
                        match = localEntry;
                        break;
                    }
                }
                if (match == null) {
                    remote.add(bookShelfEntry);
                }
            }
            // local entries missing from the cloud copy
            ArrayList localRemoteDiff = new ArrayList();
            for (BookShelfEntry localEntry : localEntries) {
                BookShelfEntry match = null;
                for (BookShelfEntry remoteEntry : bookShelfEntries) {
                    if (localEntry.bookId == remoteEntry.bookId) {
                        match = remoteEntry;
                        break;
                    }
                }
                if (match == null) {
                    localRemoteDiff.add(localEntry);
                }
            }
            // Local-only entries are rebuilt the same way, so books found only on this device stay
            // in the merge instead of being dropped.
            ArrayList remoteInsert = new ArrayList(CollectionsKt.collectionSizeOrDefault(localRemoteDiff, 10));
            for (Object obj6 : localRemoteDiff) {
                BookShelfEntry bookshelfItem3 = (BookShelfEntry) obj6;
                int sectionId2 = bookshelfItem3.sectionId;
                int status2 = bookshelfItem3.bookStatus;
                long updateTime2 = bookshelfItem3.bookUpdate;
                remoteInsert.add(new BookShelfEntry(userLevel, sectionId2, status2, updateTime2, bookshelfItem3.bookChapters, bookshelfItem3.lastChapterId, bookshelfItem3.lastChapterTitle, bookshelfItem3.isGive, bookshelfItem3.bookId, bookshelfItem3.bookName, bookshelfItem3.subClassName, bookshelfItem3.vert, bookshelfItem3.badgeText, bookshelfItem3.badgeColor, String.valueOf(bookshelfItem3.bookId), "", 0.0f, 0.0f, 0, bookshelfItem3.createTime, bookshelfItem3.bookUpdateState));
            }
            // The merged order is local-only, then cloud-only, then shared. For example, local ids
            // 1 and 2 with cloud ids 2 and 3 give [1, 3, 2], with id 2 taken from the local row.
            // Repeated ids within one list are not collapsed; each copy is added.
            arrayList.addAll(remoteInsert);
            arrayList.addAll(remote);
            arrayList.addAll(local);
            // This count is read synchronously on the calling thread. Only the Single that follows
            // is subscribed on the io scheduler.
            Integer shelfCount = appDataAccessor.primary.database.bookShelfDao().getColorAt(userLevel);
            // A null book count is passed to the consumer as 0. The merged shelf is then pushed
            // (content2 CallbackDispatcher kind 22, the shelf-sync step).
            return Single.just(arrayList).doOnSuccess(new ShelfSyncConsumer(shelfCount == null ? 0 : shelfCount.intValue(), appDataAccessor, userLevel, arrayList)).subscribeOn(Schedulers.io()).flatMapCompletable((Function) new CallbackDispatcher(this$0, 22));
        }
        // On later pulls no merge happens. The cloud entries go directly to observeList for the
        // user level, and callbacks2's CallbackDispatcher with kind 12 supplies the completable.
        UserSessionManager userSessionManager2 = this$0.container;
        userSessionManager2.cache.saveFirstPull(userSessionManager2.getUserLevel(), false);
        return this$0.container.database.observeList(ModelMappers.toShelfEntries(it.getBooks()), this$0.container.getUserLevel()).flatMapCompletable((Function) new app.callbacks2.CallbackDispatcher(this$0, 12));
    }

    @Override
    public final void accept(Object obj) {
        LocalUserRepository this$0 = this.owner;
        Book item = (Book) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppDataAccessor appDataAccessor = this$0.container.database;
        Intrinsics.checkNotNullExpressionValue(item, "it");
        int bookId = item.getId();
        String name = item.getName();
        int chapterCount = item.getChapterCount();
        Image image = item.getCover();
        // A null cover leaves the entry without a label; otherwise the label wraps the cover's
        // vert value.
        BookLabel bookLabel = image != null ? new BookLabel(image.getVert()) : null;
        String subcategory = item.getSubclassName();
        int lastChapterId = item.getLastChapterId();
        String lastChapterTitle = item.getLastChapterTitle();
        long updateTime = item.getUpdateTime();
        int status = item.getStatus();
        int sectionId = item.getSectionId();
        int userLevel = this$0.container.getUserLevel();
        Objects.requireNonNull(appDataAccessor);
        // The id is passed as text, the same form written to tId below.
        BookShelfEntry existing = appDataAccessor.primary.database.bookShelfDao().findItem(userLevel, String.valueOf(bookId));
        // Both maxima are read as floats, and the new entry gets each plus 1. For example, maxima
        // 41 and 7 give order 42 and orderFile 8.
        float maxSortOrder = appDataAccessor.primary.database.bookShelfDao().getSize(userLevel);
        float maxSecondarySortOrder = appDataAccessor.primary.database.bookShelfDao().getWidthAt(userLevel);
        // renumber the shelf ordering once the counters have grown too large
        if (existing != null && (maxSecondarySortOrder >= 10000.0f || maxSortOrder >= 10000.0f)) {
            appDataAccessor.primary.database.runInTransaction(new ShelfReorderTask(appDataAccessor, userLevel));
        }
        if (existing != null) {
            return;
        }
        BookShelfEntry entity = new BookShelfEntry();
        entity.userId = userLevel;
        entity.sectionId = sectionId;
        entity.bookUpdate = updateTime;
        entity.bookStatus = status;
        entity.bookChapters = chapterCount;
        entity.lastChapterId = lastChapterId;
        entity.lastChapterTitle = lastChapterTitle;
        entity.bookId = bookId;
        entity.bookName = name;
        entity.subClassName = subcategory;
        entity.vert = bookLabel;
        String bookIdText = String.valueOf(bookId);
        Intrinsics.checkNotNullParameter(bookIdText, "<set-?>");
        entity.tId = bookIdText;
        entity.order = maxSortOrder + 1.0f;
        entity.orderFile = maxSecondarySortOrder + 1.0f;
        entity.top = 0;
        // createTime is stored in seconds, not milliseconds.
        entity.createTime = System.currentTimeMillis() / 1000;
        entity.bookUpdateState = false;
        appDataAccessor.primary.database.bookShelfDao().addItem(entity);
    }

    public BookshelfSyncHandler(LocalUserRepository localUserRepository) {
        this.owner = localUserRepository;
    }
}
