/*
 * Holds a reusable update that sets orderFile on one user's rows matching a tId with a positive
 * bookId. The parameters bind as orderFile, tId, userId.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookFileOrderStatement extends SharedSQLiteStatement {
  public BookFileOrderStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
    return _query;
  }
}
