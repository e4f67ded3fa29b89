/*
 * Holds a reusable update that sets `order` on one user's rows that match both tId and folderName
 * and whose bookId is zero or below.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderOrderStatement extends SharedSQLiteStatement {
  public FolderOrderStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
    return _query;
  }
}
