/*
 * Holds a reusable delete of one user's rows with a given folderName and a bookId of zero or less,
 * leaving rows whose top is 2 or more.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FolderDeleteStatement extends SharedSQLiteStatement {
  public FolderDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
    return _query;
  }
}
