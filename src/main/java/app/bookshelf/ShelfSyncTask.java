/*
 * Appends a new shelf list after the user's existing orders. Two counters start from the values of
 * getWidthAt and getSize, and each inserted copy takes the next value of both. All stored items
 * whose bookId is not in the new list are then pushed after those with further values. removeItem
 * and clearAll run last. For example, with getSize returning 5 and two new entries, the new
 * entries get orders 6 and 7, and one left-over entry then gets 8.
 */
package app.bookshelf;

import app.data.AppDataAccessor;

import app.db.entity.BookShelfEntry;

import java.util.ArrayList;
import java.util.List;

public final class ShelfSyncTask implements Runnable {
    public final AppDataAccessor owner;
    public final int userId;
    public final List newBookShelfList;

    public ShelfSyncTask(AppDataAccessor owner, int userId, List newBookShelfList) {
        this.owner = owner;
        this.userId = userId;
        this.newBookShelfList = newBookShelfList;
    }

    @Override
    public final void run() {
        AppDataAccessor appDataAccessor = this.owner;
        int userId = this.userId;
        List newList = this.newBookShelfList;
        float folderOrder = appDataAccessor.primary.database.bookShelfDao().getWidthAt(userId);
        // Both counters are raised before each use, so no written value equals the starting value.
        float order = appDataAccessor.primary.database.bookShelfDao().getSize(userId);
        // Every saved entry takes getUserName(userId) as its group, not the group it came with.
        for (BookShelfEntry bookShelfEntry : (Iterable<BookShelfEntry>) newList) {
            order += 1.0f;
            folderOrder += 1.0f;
            appDataAccessor.primary.database.bookShelfDao().addItem(new BookShelfEntry(userId, bookShelfEntry.sectionId, bookShelfEntry.bookStatus, bookShelfEntry.bookUpdate, bookShelfEntry.bookChapters, bookShelfEntry.lastChapterId, bookShelfEntry.lastChapterTitle, bookShelfEntry.isGive, bookShelfEntry.bookId, bookShelfEntry.bookName, bookShelfEntry.subClassName, bookShelfEntry.vert, bookShelfEntry.badgeText, bookShelfEntry.badgeColor, bookShelfEntry.tId, appDataAccessor.getUserName(userId), folderOrder, order, bookShelfEntry.top, bookShelfEntry.createTime, bookShelfEntry.bookUpdateState));
        }
        // A null or empty result skips the reordering pass entirely, but removeItem and clearAll
        // still run.
        List<BookShelfEntry> pending = appDataAccessor.primary.database.bookShelfDao().getAllItems();
        if (pending != null && !pending.isEmpty()) {
            // Entries that are not part of the new shelf list get fresh orders after it
            ArrayList<BookShelfEntry> missing = new ArrayList<>();
            for (BookShelfEntry entry : pending) {
                BookShelfEntry match = null;
                // Matching is a linear scan by bookId, so the cost grows with the stored count
                // times the new-list size.
                for (Object item : newList) {
                    if (entry.bookId == ((BookShelfEntry) item).bookId) {
                        match = (BookShelfEntry) item;
                        break;
                    }
                }
                if (match == null) {
                    missing.add(entry);
                }
            }
            // Left-over entries are handled in the order getAllItems returned them, continuing the
            // same counters after the newly inserted entries.
            for (BookShelfEntry bookShelfEntry : missing) {
                order += 1.0f;
                folderOrder += 1.0f;
                appDataAccessor.primary.database.bookShelfDao().updateBounds(userId, bookShelfEntry.bookId, order, folderOrder);
            }
        }
        appDataAccessor.primary.database.bookShelfDao().removeItem(userId);
        appDataAccessor.primary.database.bookShelfDao().clearAll();
    }
}
