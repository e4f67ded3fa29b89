/*
 * Holds a reusable update that gives every row with a given bookId a new userId, `order` and
 * orderFile, whatever its current user.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookPositionStatement extends SharedSQLiteStatement {
  public BookPositionStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
    return _query;
  }
}
