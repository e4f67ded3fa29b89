/*
 * Reactive consumer that ignores the emitted value. When total is at most 100, it hands a
 * ShelfSyncTask for the same user and list to the database's runInTransaction. The inclusive gate
 * matches the one ShelfMigrateTask uses.
 */
package app.bookshelf;

import app.data.AppDataAccessor;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ShelfSyncConsumer implements Consumer<Object> {
    public final int total;
    public final AppDataAccessor owner;
    public final int userId;
    public final List newBookShelfList;

    public ShelfSyncConsumer(int total, AppDataAccessor owner, int userId, List newBookShelfList) {
        this.total = total;
        this.owner = owner;
        this.userId = userId;
        this.newBookShelfList = newBookShelfList;
    }

    @Override
    public final void accept(Object obj) {
        int total = this.total;
        AppDataAccessor appDataAccessor = this.owner;
        int userId = this.userId;
        List list = this.newBookShelfList;
        if (total <= 100) {
            appDataAccessor.primary.database.runInTransaction(new ShelfSyncTask(appDataAccessor, userId, list));
        }
    }
}
