/*
 * Holds a reusable update that sets the backquoted `order` column on one user's rows that match a
 * tId and have a positive bookId.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookOrderStatement extends SharedSQLiteStatement {
  public BookOrderStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
    return _query;
  }
}
