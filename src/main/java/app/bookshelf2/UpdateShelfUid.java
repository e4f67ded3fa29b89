/*
 * Holds a reusable statement that sets uid on every shelf_op row with a uid of zero or below;
 * ShelfOpDao.onSelect binds the new uid.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateShelfUid extends SharedSQLiteStatement {
  public UpdateShelfUid(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update shelf_op set uid=? where uid<=0";
    return _query;
  }
}
