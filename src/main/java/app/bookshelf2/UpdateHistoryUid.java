package app.bookshelf2;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

/**
 * Moves rows whose uid is zero or negative to the bound uid.
 */
public final class UpdateHistoryUid extends SharedSQLiteStatement {
  public UpdateHistoryUid(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String _query = "update history_op set uid=? where uid<=0";
    return _query;
  }
}
