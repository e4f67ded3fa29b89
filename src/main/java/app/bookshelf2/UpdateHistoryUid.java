/*
 * Holds a reusable statement that sets uid on every history_op row with a uid of zero or below;
 * HistoryOpDao.deleteFor binds the new uid.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateHistoryUid extends SharedSQLiteStatement {
  public UpdateHistoryUid(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update history_op set uid=? where uid<=0";
    return _query;
  }
}
