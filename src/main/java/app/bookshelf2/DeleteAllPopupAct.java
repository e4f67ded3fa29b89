/*
 * Holds a reusable Room statement that deletes every row of the popupactentity table, with no
 * arguments to bind.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPopupAct extends SharedSQLiteStatement {
  public DeleteAllPopupAct(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from popupactentity";
    return _query;
  }
}
