/*
 * Holds a reusable delete that removes book_shelf rows matching a bookId and a userId, but never
 * rows whose top is 2 or higher.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookDeleteStatement extends SharedSQLiteStatement {
  public BookDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from book_shelf where bookId=? and userId=? and top < 2";
    return _query;
  }
}
