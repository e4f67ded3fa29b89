package app.bookshelf;

import collectionops.IterableOps;

import com.elritix.data.database.AppDatabase;

import app.bookshelf2.AppStorage;
import app.bookshelf2.DrawingStore;

import app.data.AppDataAccessor;

import entity.BookInfoEntry;
import app.db.entity.BookShelfEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import storage.DatabaseHolder;

/**
 * Reconciles one user's local shelf with the cloud shelf list. maxOrder and maxOrderFile are
 * shared FloatRefs, so every increment made here is visible to the caller after run returns.
 */
public final class ShelfMigrateTask implements Runnable {
    public final int total;
    public final AppDataAccessor owner;
    public final int userId;
    public final List needMigrateBooks;
    public final List couldShelf;
    public final Ref.FloatRef maxOrder;
    public final Ref.FloatRef maxOrderFile;

    public ShelfMigrateTask(int total, AppDataAccessor owner, int userId, List needMigrateBooks, List couldShelf, Ref.FloatRef maxOrder, Ref.FloatRef maxOrderFile) {
        this.total = total;
        this.owner = owner;
        this.userId = userId;
        this.needMigrateBooks = needMigrateBooks;
        this.couldShelf = couldShelf;
        this.maxOrder = maxOrder;
        this.maxOrderFile = maxOrderFile;
    }

    @Override
    public final void run() {
        int total = this.total;
        AppDataAccessor appDataAccessor = this.owner;
        int userId = this.userId;
        List needMigrate = this.needMigrateBooks;
        List cloudShelf = this.couldShelf;
        Ref.FloatRef maxOrder = this.maxOrder;
        Ref.FloatRef maxOrderFile = this.maxOrderFile;
        // Only totals of 100 or less are processed; above that the whole task writes nothing.
        if (total <= 100) {
            DrawingStore shelfDao = ((AppDatabase) ((DatabaseHolder) appDataAccessor.primary).database).bookShelfDao();
            // Remove local entries that are no longer present on the cloud shelf
            for (BookShelfEntry localEntry : shelfDao.listEntries(userId)) {
                BookShelfEntry match = null;
                int localBookId = localEntry.bookId;
                // A positive bookId marks a book. A bookId of 0 with a non-empty groupId marks a
                // group. Entries with a negative bookId are never deleted here.
                if (localBookId > 0) {
                    for (Object item : cloudShelf) {
                        if (((BookShelfEntry) item).bookId == localEntry.bookId) {
                            match = (BookShelfEntry) item;
                            break;
                        }
                    }
                    // Books are matched by bookId alone.
                    if (match == null) {
                        shelfDao.deleteBook(userId, localEntry.bookId);
                    }
                } else if (localBookId == 0 && localEntry.groupId.length() > 0 && localEntry.syncState < 2) {
                    for (Object item : cloudShelf) {
                        // A local group matches when a cloud entry's tId equals its groupId.
                        if (Intrinsics.areEqual(((BookShelfEntry) item).tId, localEntry.groupId)) {
                            match = (BookShelfEntry) item;
                            break;
                        }
                    }
                    if (match == null) {
                        shelfDao.deleteGroup(userId, localEntry.groupId);
                    }
                }
            }
            // Each entry to migrate takes the next slot in both counters. For example, maxOrder
            // 5.0 with two entries gives orders 6.0 and 7.0.
            if (!needMigrate.isEmpty()) {
                Iterator iterator = needMigrate.iterator();
                while (iterator.hasNext()) {
                    BookShelfEntry migrateEntry = (BookShelfEntry) iterator.next();
                    maxOrder.element += 1.0f;
                    maxOrderFile.element += 1.0f;
                    ((AppDatabase) ((DatabaseHolder) appDataAccessor.primary).database).bookShelfDao().updateOrders(userId, migrateEntry.bookId, maxOrder.element, maxOrderFile.element);
                }
            }
            ((AppDatabase) ((DatabaseHolder) appDataAccessor.primary).database).bookShelfDao().removeStaleForUser(userId);
            ((AppDatabase) ((DatabaseHolder) appDataAccessor.primary).database).bookShelfDao().removeStaleEntries();
            int index = 0;
            // Processing order decides which newly inserted entry receives which order value.
            for (Object item : IterableOps.inProcessingOrder(cloudShelf)) {
                int nextIndex = index + 1;
                // The index only guards against int overflow; it throws once the count wraps past
                // Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookShelfEntry cloudEntry = (BookShelfEntry) item;
                int cloudBookId = cloudEntry.bookId;
                if (cloudBookId > 0) {
                    // The local book is looked up by the bookId converted to a string.
                    BookShelfEntry localEntry = shelfDao.findBook(userId, String.valueOf(cloudBookId));
                    if (localEntry == null) {
                        maxOrder.element += 1.0f;
                        maxOrderFile.element += 1.0f;
                        // An empty cloud groupId is replaced with loadName(userId).
                        String groupId = cloudEntry.groupId.length() == 0 ? appDataAccessor.loadName(userId) : cloudEntry.groupId;
                        // Timestamps are stored in seconds, not milliseconds.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // The last argument is the default-argument mask of the entity constructor
                        shelfDao.save(new BookShelfEntry(userId, cloudEntry.sectionId, cloudEntry.bookStatus, cloudEntry.lastChapterTime, cloudEntry.chapterCount, cloudEntry.lastChapterId, cloudEntry.lastChapterTitle, cloudEntry.wordCount, cloudEntry.bookId, cloudEntry.bookName, cloudEntry.label, cloudEntry.badgeText, cloudEntry.badgeColor, String.valueOf(cloudEntry.bookId), groupId, maxOrderFile.element, maxOrder.element, cloudEntry.syncState, currentTimeMillis, 1049600));
                    } else {
                        boolean hasUpdate;
                        // Flags an update when the cloud has a newer chapter time with a different
                        // chapter id, when the cloud has more chapters, or when the local entry is
                        // already flagged. A flag that is already set is never cleared here.
                        if (cloudEntry.lastChapterTime > localEntry.lastChapterTime && cloudEntry.lastChapterId != localEntry.lastChapterId || localEntry.hasUpdate || localEntry.chapterCount < cloudEntry.chapterCount) {
                            hasUpdate = true;
                        } else {
                            hasUpdate = false;
                        }
                        // sameContent stays non-null only when every compared field is equal; any
                        // difference makes the local entry take the cloud values.
                        Object sameContent;
                        if (localEntry.wordCount != cloudEntry.wordCount) {
                            sameContent = null;
                        } else {
                            if (!Intrinsics.areEqual(localEntry.bookName, cloudEntry.bookName)) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.lastChapterTitle, cloudEntry.lastChapterTitle)) {
                                sameContent = null;
                            } else if (localEntry.lastChapterId != cloudEntry.lastChapterId) {
                                sameContent = null;
                            } else if (localEntry.lastChapterTime != cloudEntry.lastChapterTime) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.label, cloudEntry.label)) {
                                sameContent = null;
                            } else if (localEntry.syncState != cloudEntry.syncState) {
                                sameContent = null;
                            } else if (localEntry.order != cloudEntry.order) {
                                sameContent = null;
                            } else if (localEntry.folderOrder != cloudEntry.folderOrder) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.groupId, cloudEntry.groupId)) {
                                sameContent = null;
                            } else if (Intrinsics.areEqual(localEntry.badgeColor, cloudEntry.badgeColor)) {
                                if (!Intrinsics.areEqual(localEntry.badgeColor, cloudEntry.badgeColor)) {
                                    sameContent = null;
                                } else if (!Intrinsics.areEqual(localEntry.badgeText, cloudEntry.badgeText)) {
                                    sameContent = null;
                                } else if (localEntry.chapterCount == cloudEntry.chapterCount) {
                                    sameContent = 1;
                                } else {
                                    sameContent = null;
                                }
                            } else {
                                sameContent = null;
                            }
                        }
                        // The stored row is deleted by bookId before the fields are overwritten.
                        // The entry is saved again at the end of this branch.
                        if (sameContent == null) {
                            shelfDao.deleteBook(userId, localEntry.bookId);
                            localEntry.tId = cloudEntry.tId;
                            localEntry.bookId = cloudEntry.bookId;
                            localEntry.order = cloudEntry.order;
                            localEntry.groupId = cloudEntry.groupId;
                            localEntry.folderOrder = cloudEntry.folderOrder;
                            localEntry.lastChapterId = cloudEntry.lastChapterId;
                            localEntry.lastChapterTitle = cloudEntry.lastChapterTitle;
                            localEntry.lastChapterTime = cloudEntry.lastChapterTime;
                            localEntry.syncState = cloudEntry.syncState;
                            localEntry.bookName = cloudEntry.bookName;
                            localEntry.label = cloudEntry.label;
                            localEntry.userId = userId;
                            localEntry.wordCount = cloudEntry.wordCount;
                            localEntry.badgeText = cloudEntry.badgeText;
                            localEntry.badgeColor = cloudEntry.badgeColor;
                            localEntry.chapterCount = cloudEntry.chapterCount;
                            localEntry.bookStatus = cloudEntry.bookStatus;
                        }
                        // A flagged update removes the stored BookInfoEntry for this book, if one
                        // exists.
                        if (hasUpdate) {
                            AppStorage bookInfoDao = ((AppDatabase) ((DatabaseHolder) appDataAccessor.primary).database).bookInfoDao();
                            BookInfoEntry bookInfo = bookInfoDao.findByBookId(cloudEntry.bookId);
                            if (bookInfo != null) {
                                bookInfoDao.deleteById(bookInfo.id);
                            }
                        }
                        // The entry is saved whether or not its content changed, so hasUpdate is
                        // always written.
                        localEntry.hasUpdate = hasUpdate;
                        shelfDao.save(localEntry);
                    }
                } else {
                    // Cloud entries with a bookId of 0 or less are treated as groups and looked up
                    // by tId.
                    BookShelfEntry localGroup = shelfDao.findGroup(userId, cloudEntry.tId);
                    if (localGroup == null) {
                        // A new group takes the next maxOrder only. maxOrderFile is not advanced,
                        // and the group's folder order is 0.0.
                        float order = maxOrder.element = maxOrder.element + 1.0f;
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // The last argument is the default-argument mask of the entity constructor
                        shelfDao.save(new BookShelfEntry(userId, 0, 0, 0L, 0, 0, null, 0, 0, null, null, null, null, cloudEntry.tId, cloudEntry.tId, 0.0f, order, cloudEntry.syncState, currentTimeMillis, 1130494));
                    } else {
                        // An existing group takes only order and syncState from the cloud.
                        localGroup.order = cloudEntry.order;
                        localGroup.syncState = cloudEntry.syncState;
                        shelfDao.save(localGroup);
                    }
                }
                index = nextIndex;
            }
        }
    }
}
