package app.bookshelf2;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

/**
 * Rows with uid <= 0 take the bound uid.
 */
public final class UpdateShelfUid extends SharedSQLiteStatement {
  public UpdateShelfUid(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String _query = "update shelf_op set uid=? where uid<=0";
    return _query;
  }
}
