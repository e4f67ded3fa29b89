/*
 * Reconciles the user's local shelf with the cloud shelf list, and only when total is at most 100.
 * First it calls swapItems or renameItem for local books and folders that have no cloud
 * counterpart. Next it gives each needMigrateBooks entry fresh order values, then calls removeItem
 * and clearAll. Finally it walks the cloud list, inserting books and groups that are missing and
 * rewriting existing ones that differ. maxOrder and maxOrderFile are Ref.FloatRef objects shared
 * with the caller, so every increment made here stays visible to the caller after run returns.
 */
package app.bookshelf;


import app.bookshelf2.AppStorage;
import app.bookshelf2.DrawingStore;

import app.data.AppDataAccessor;

import app.db.entity.BookInfo;
import app.db.entity.BookShelfEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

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
        // The gate is inclusive: a total of 100 runs the whole body, while 101 makes run do
        // nothing.
        if (total <= 100) {
            DrawingStore shelfDao = appDataAccessor.primary.database.bookShelfDao();
            // Remove local entries that are no longer present on the cloud shelf
            for (BookShelfEntry localEntry : shelfDao.getItemsFor(userId)) {
                // The match is reset for each local entry, so one entry's hit cannot carry over to
                // the next.
                BookShelfEntry match = null;
                int localBookId = localEntry.bookId;
                // A positive bookId is matched against the cloud list by bookId. A bookId of 0
                // counts as a folder only when it has a non-empty folderName and top is below 2;
                // it is then matched by comparing the cloud tId with the local folderName. Entries
                // with negative ids, empty names or a top of 2 or more are left alone.
                if (localBookId > 0) {
                    for (Object item : cloudShelf) {
                        if (((BookShelfEntry) item).bookId == localEntry.bookId) {
                            match = (BookShelfEntry) item;
                            break;
                        }
                    }
                    if (match == null) {
                        shelfDao.swapItems(userId, localEntry.bookId);
                    }
                } else if (localBookId == 0 && localEntry.folderName.length() > 0 && localEntry.top < 2) {
                    for (Object item : cloudShelf) {
                        if (Intrinsics.areEqual(((BookShelfEntry) item).tId, localEntry.folderName)) {
                            match = (BookShelfEntry) item;
                            break;
                        }
                    }
                    if (match == null) {
                        shelfDao.renameItem(userId, localEntry.folderName);
                    }
                }
            }
            // Each entry raises both counters before updateBounds runs: with maxOrder at 10, the
            // first entry gets 11 and the second gets 12.
            if (!needMigrate.isEmpty()) {
                Iterator iterator = needMigrate.iterator();
                while (iterator.hasNext()) {
                    BookShelfEntry migrateEntry = (BookShelfEntry) iterator.next();
                    maxOrder.element += 1.0f;
                    maxOrderFile.element += 1.0f;
                    appDataAccessor.primary.database.bookShelfDao().updateBounds(userId, migrateEntry.bookId, maxOrder.element, maxOrderFile.element);
                }
            }
            // These run after migration and before any cloud entry is written, so the writes below
            // happen after whatever these two calls change.
            appDataAccessor.primary.database.bookShelfDao().removeItem(userId);
            appDataAccessor.primary.database.bookShelfDao().clearAll();
            int index = 0;
            // The index only feeds the overflow guard. Entries with a positive bookId take the
            // book path, and every other entry takes the group path further down.
            for (Object item : cloudShelf) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookShelfEntry cloudEntry = (BookShelfEntry) item;
                int cloudBookId = cloudEntry.bookId;
                if (cloudBookId > 0) {
                    // The local lookup takes the book id as a string, for example 42 becomes "42".
                    BookShelfEntry localEntry = shelfDao.findItem(userId, String.valueOf(cloudBookId));
                    if (localEntry == null) {
                        // A new book takes the next value of both shared counters, so books
                        // inserted later in the loop sort after earlier ones.
                        maxOrder.element += 1.0f;
                        maxOrderFile.element += 1.0f;
                        // An empty cloud folder name is replaced with the user's name (getUserName).
                        String groupId = cloudEntry.folderName.length() == 0 ? appDataAccessor.getUserName(userId) : cloudEntry.folderName;
                        // Creation time is stored in whole seconds, not milliseconds.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // The cover label and the update flag keep their defaults.
                        shelfDao.addItem(new BookShelfEntry(userId, cloudEntry.sectionId, cloudEntry.bookStatus, cloudEntry.bookUpdate, cloudEntry.bookChapters, cloudEntry.lastChapterId, cloudEntry.lastChapterTitle, cloudEntry.isGive, cloudEntry.bookId, cloudEntry.bookName, cloudEntry.subClassName, null, cloudEntry.badgeText, cloudEntry.badgeColor, String.valueOf(cloudEntry.bookId), groupId, maxOrderFile.element, maxOrder.element, cloudEntry.top, currentTimeMillis, false));
                    } else {
                        boolean hasUpdate;
                        // Because && binds tighter than ||, this reads as (newer bookUpdate and a
                        // different lastChapterId) or an already-set local flag or more cloud
                        // chapters. For example, local 10 chapters against cloud 12 sets the flag
                        // even when bookUpdate is equal.
                        if (cloudEntry.bookUpdate > localEntry.bookUpdate && cloudEntry.lastChapterId != localEntry.lastChapterId || localEntry.bookUpdateState || localEntry.bookChapters < cloudEntry.bookChapters) {
                            hasUpdate = true;
                        } else {
                            hasUpdate = false;
                        }
                        // Stays non-null only if isGive, bookName, lastChapterTitle,
                        // lastChapterId, bookUpdate, subClassName, top, order, orderFile,
                        // folderName, badgeColor, badgeText and bookChapters all match. The first
                        // difference yields null. Intrinsics.areEqual treats two nulls as equal.
                        Object sameContent;
                        if (localEntry.isGive != cloudEntry.isGive) {
                            sameContent = null;
                        } else {
                            if (!Intrinsics.areEqual(localEntry.bookName, cloudEntry.bookName)) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.lastChapterTitle, cloudEntry.lastChapterTitle)) {
                                sameContent = null;
                            } else if (localEntry.lastChapterId != cloudEntry.lastChapterId) {
                                sameContent = null;
                            } else if (localEntry.bookUpdate != cloudEntry.bookUpdate) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.subClassName, cloudEntry.subClassName)) {
                                sameContent = null;
                            } else if (localEntry.top != cloudEntry.top) {
                                sameContent = null;
                            } else if (localEntry.order != cloudEntry.order) {
                                sameContent = null;
                            } else if (localEntry.orderFile != cloudEntry.orderFile) {
                                sameContent = null;
                            } else if (!Intrinsics.areEqual(localEntry.folderName, cloudEntry.folderName)) {
                                sameContent = null;
                            } else if (Intrinsics.areEqual(localEntry.badgeColor, cloudEntry.badgeColor)) {
                                if (!Intrinsics.areEqual(localEntry.badgeColor, cloudEntry.badgeColor)) {
                                    sameContent = null;
                                } else if (!Intrinsics.areEqual(localEntry.badgeText, cloudEntry.badgeText)) {
                                    sameContent = null;
                                } else if (localEntry.bookChapters == cloudEntry.bookChapters) {
                                    sameContent = 1;
                                } else {
                                    sameContent = null;
                                }
                            } else {
                                sameContent = null;
                            }
                        }
                        // When anything differs, swapItems is called with the old bookId before
                        // the cloud values are copied over. Fields that are not copied, such as
                        // sectionId, vert and createTime, keep their local values.
                        if (sameContent == null) {
                            shelfDao.swapItems(userId, localEntry.bookId);
                            localEntry.tId = cloudEntry.tId;
                            localEntry.bookId = cloudEntry.bookId;
                            localEntry.order = cloudEntry.order;
                            localEntry.folderName = cloudEntry.folderName;
                            localEntry.orderFile = cloudEntry.orderFile;
                            localEntry.lastChapterId = cloudEntry.lastChapterId;
                            localEntry.lastChapterTitle = cloudEntry.lastChapterTitle;
                            localEntry.bookUpdate = cloudEntry.bookUpdate;
                            localEntry.top = cloudEntry.top;
                            localEntry.bookName = cloudEntry.bookName;
                            localEntry.subClassName = cloudEntry.subClassName;
                            localEntry.userId = userId;
                            localEntry.isGive = cloudEntry.isGive;
                            localEntry.badgeText = cloudEntry.badgeText;
                            localEntry.badgeColor = cloudEntry.badgeColor;
                            localEntry.bookChapters = cloudEntry.bookChapters;
                            localEntry.bookStatus = cloudEntry.bookStatus;
                        }
                        // A flagged update removes the stored book row for this book, if one exists.
                        if (hasUpdate) {
                            AppStorage bookInfoDao = appDataAccessor.primary.database.bookDao();
                            BookInfo bookInfo = bookInfoDao.getRecord(cloudEntry.bookId);
                            if (bookInfo != null) {
                                bookInfoDao.deleteRecord(bookInfo.id);
                            }
                        }
                        // The flag is stored and the entry is written again even when every
                        // compared field already matched.
                        localEntry.bookUpdateState = hasUpdate;
                        shelfDao.addItem(localEntry);
                    }
                } else {
                    // Cloud entries with a bookId of zero or less are groups and are looked up by
                    // their tId.
                    BookShelfEntry localGroup = shelfDao.createItem(userId, cloudEntry.tId);
                    if (localGroup == null) {
                        // A new group advances only maxOrder. maxOrderFile is left unchanged and
                        // the group's orderFile is fixed at 0.
                        float order = maxOrder.element = maxOrder.element + 1.0f;
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        // The other fields keep their defaults.
                        BookShelfEntry group = new BookShelfEntry();
                        group.userId = userId;
                        group.tId = cloudEntry.tId;
                        // The group's displayed folder name is set to its cloud tId rather than to
                        // the cloud folderName.
                        group.folderName = cloudEntry.tId;
                        group.orderFile = 0.0f;
                        group.order = order;
                        group.top = cloudEntry.top;
                        group.createTime = currentTimeMillis;
                        shelfDao.addItem(group);
                    } else {
                        // An existing group takes only order and top (its sync state) from the cloud.
                        localGroup.order = cloudEntry.order;
                        localGroup.top = cloudEntry.top;
                        shelfDao.addItem(localGroup);
                    }
                }
                index = nextIndex;
            }
        }
    }
}
