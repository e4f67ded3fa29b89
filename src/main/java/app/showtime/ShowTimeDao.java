/*
 * Reads and writes rows of the user_action_show_time table, each holding an id and an integer show
 * time, through Room. Each write runs in a transaction that is committed only when
 * setTransactionSuccessful is reached, so an exception rolls the change back. The shared delete
 * statements are released in finally so they can be reused. Every operation except observe asserts
 * that it is off the main thread. observe returns a Flowable that Room runs again whenever the
 * table changes.
 */
package app.showtime;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.dialog2.UserActionDialogTimeEntity;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ShowTimeDao implements EntityStore {
    public final RoomDatabase database;

    /**
     * Shared statement that deletes every row; it is acquired and released around each clear.
     */
    public final ShowTimeDeleteAllAdapter deleteAllAdapter;

    /**
     * Shared statement that deletes rows whose showTime is at or below a bound.
     */
    public final ShowTimeDeleteBeforeAdapter deleteBeforeAdapter;

    /**
     * Binds an entity into an insert-or-replace statement, so saving an existing id overwrites
     * that row.
     */
    public final ShowTimeInsertAdapter insertAdapter;

    public ShowTimeDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ShowTimeInsertAdapter(database);
        this.deleteBeforeAdapter = new ShowTimeDeleteBeforeAdapter(database);
        this.deleteAllAdapter = new ShowTimeDeleteAllAdapter(database);
    }

    @Override
    public void save(UserActionDialogTimeEntity item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(int showTime) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.deleteBeforeAdapter.acquire();
        // Fills the single placeholder: a value of 100 deletes rows whose showTime is 100 or
        // lower.
        stmt.bindLong(1, (long) showTime);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release comes after endTransaction in finally, so the statement is returned even
            // when the delete throws.
            this.deleteBeforeAdapter.release(stmt);
        }
    }

    @Override
    public void clear() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public UserActionDialogTimeEntity find(int id) {
        // One-parameter query taken from Room's pool; it is released in finally after the cursor
        // is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
        _statement.bindLong(1, (long) id);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
            UserActionDialogTimeEntity userActionDialogTimeEntity = null;
            // Only the first row is read, and no matching row returns null.
            if (_cursor.moveToFirst()) {
                UserActionDialogTimeEntity _result = new UserActionDialogTimeEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfShowTime));
                userActionDialogTimeEntity = _result;
            }
            return userActionDialogTimeEntity;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<UserActionDialogTimeEntity> observe(int id) {
        // Unlike in find, this statement must outlive the call, because the Flowable runs it again
        // later.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
        _statement.bindLong(1, (long) id);
        // The table list tells Room which invalidations run the callable again.
        return RxRoom.createFlowable(this.database, new String[]{"user_action_show_time"}, new Callable<UserActionDialogTimeEntity>() {
            @Override
            public final UserActionDialogTimeEntity call() throws Exception {
                Cursor _cursor = DBUtil.query(ShowTimeDao.this.database, _statement, false);
                UserActionDialogTimeEntity _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
                    if (_cursor.moveToFirst()) {
                        _result = new UserActionDialogTimeEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfShowTime));
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // The query is shared by every call, so it is only released once the callable is collected.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }
}
