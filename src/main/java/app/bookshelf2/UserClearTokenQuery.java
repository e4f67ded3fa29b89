/*
 * Defines the one shared Room statement that sets the token column to NULL on every row of the
 * user table.
 */
package app.bookshelf2;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UserClearTokenQuery extends SharedSQLiteStatement {
  public UserClearTokenQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "update user set token=NULL";
    return query;
  }
}
