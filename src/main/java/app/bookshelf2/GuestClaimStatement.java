/*
 * Hands rows whose userId and bookId are at most zero and whose top is below 2 to the bound
 * userId. OR IGNORE leaves any row that would break a constraint.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GuestClaimStatement extends SharedSQLiteStatement {
  public GuestClaimStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
    return _query;
  }
}
