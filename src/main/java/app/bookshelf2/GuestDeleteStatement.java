/*
 * Holds a reusable delete of every row with userId at most zero and top below 2, whatever its
 * bookId. It takes no parameters.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GuestDeleteStatement extends SharedSQLiteStatement {
  public GuestDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from book_shelf where userId<=0 and top < 2";
    return _query;
  }
}
