/*
 * Holds a reusable Room statement that deletes the history_op rows whose uid equals its one
 * argument; HistoryOpDao.clearFor binds and runs it.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryByUid extends SharedSQLiteStatement {
  public DeleteHistoryByUid(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from `history_op` where uid=?";
    return _query;
  }
}
