/*
 * Reads and writes the history_op table through one Room database: getRecords lists a uid's rows
 * with the highest id first, clearFor deletes a uid's rows, and deleteFor moves rows whose uid is
 * zero or below over to a given uid. Each of the two writes borrows a shared compiled statement,
 * binds the uid, runs it in its own transaction and gives the statement back in a finally block.
 * The read borrows a pooled query and closes its cursor before releasing the query. Every method
 * asserts, through Room, that it is not inside a suspending transaction before it touches the
 * database.
 */
package app.bookshelf2;

import android.database.Cursor;

import app.db.entity.HistoryEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryOpDao implements RecordCache {
  public final RoomDatabase __database;

  /**
   * The delete-by-uid statement, run by clearFor.
   */
  public final DeleteHistoryByUid deleteStatement;

  /**
   * The statement that reassigns uid on rows at zero or below, run by deleteFor.
   */
  public final UpdateHistoryUid deleteByUid;

  public HistoryOpDao(final RoomDatabase __db) {
    this.__database = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteStatement = new DeleteHistoryByUid(__db);
    this.deleteByUid = new UpdateHistoryUid(__db);
  }

  /**
   * Sets uid to the given value on every history_op row whose uid is zero or negative; for
   * example, rows at uid 0 and -1 both become 42 when 42 is passed, while a row already at uid 7
   * is left alone.
   */
  @Override
  public void deleteFor(final int uid) {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByUid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a failing
    // update rolls back; the statement is released either way.
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.deleteByUid.release(_stmt);
    }
  }

  @Override
  public List<HistoryEntity> getRecords(final int uid) {
    // Sorting by id descending returns higher ids first; a uid with no rows gives an empty list,
    // never null.
    final String _sql = "select * from `history_op` where uid=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntity _item;
        final Long _tmpId;
        // id is a nullable Long in the entity, so a NULL id stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpReadTime;
        _tmpReadTime = _cursor.getInt(_cursorIndexOfReadTime);
        _item = new HistoryEntity(_tmpId,_tmpUid,_tmpBookId,_tmpChapterId,_tmpReadTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, also when getColumnIndexOrThrow
      // throws on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every history_op row whose uid matches; a uid with no rows changes nothing and raises
   * no error.
   */
  @Override
  public void clearFor(final int uid) {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }
}
