/*
 * Renumbers the user's shelf in two passes. The first pass calls applyDefaultStyle with each
 * entry's zero-based position in the order getItemsFor returns. The second pass walks getLayersFor
 * and writes descending order values, through applyStyle for books and addTextItem for everything
 * else.
 */
package app.bookshelf;

import app.data.AppDataAccessor;

import app.db.entity.BookShelfEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShelfReorderTask implements Runnable {
    public final AppDataAccessor owner;
    public final int userId;

    public ShelfReorderTask(AppDataAccessor owner, int userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void run() {
        AppDataAccessor appDataAccessor = this.owner;
        int userId = this.userId;
        List<BookShelfEntry> positionList = appDataAccessor.primary.database.bookShelfDao().getItemsFor(userId);
        Iterator<BookShelfEntry> iterator = positionList.iterator();
        // Kept separate from position because the second loop counts over a different query
        // result.
        int orderIndex = 0;
        int position = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BookShelfEntry entry = (BookShelfEntry) item;
            // Positions start at 0, so three entries get 0, 1 and 2.
            appDataAccessor.primary.database.bookShelfDao().applyDefaultStyle(position, entry.tId, userId);
            position = nextPosition;
        }
        for (Object item : appDataAccessor.primary.database.bookShelfDao().getLayersFor(userId)) {
            int nextIndex = orderIndex + 1;
            if (orderIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BookShelfEntry entry = (BookShelfEntry) item;
            // Books and groups get descending orders based on their position
            if (entry.bookId > 0) {
                // The base is the entry count from the first query, not the second: with 3 entries
                // the values are 3, 2, 1, and a fourth layer row would get 0.
                appDataAccessor.primary.database.bookShelfDao().applyStyle((float) positionList.size() - orderIndex, entry.tId, userId);
            } else {
                appDataAccessor.primary.database.bookShelfDao().addTextItem((float) positionList.size() - orderIndex, entry.tId, entry.folderName, userId);
            }
            orderIndex = nextIndex;
        }
    }
}
