/*
 * Writes PopupAct rows to the PopupActEntity table: insertAll adds a list in one transaction, and
 * flush deletes every row. Inserts abort on a key conflict, so insertAll with ids already stored
 * fails unless flush has cleared the table first. Both methods assert through Room that they are
 * not inside a suspending transaction, and both end their transaction in a finally block.
 */
package app.bookshelf2;

import app.db.entity.PopupAct;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PopupActDao implements BatchSync {
  public final RoomDatabase __database;

  public final PopupActInsert insertStatement;

  public final DeleteAllPopupAct deleteAllStatement;

  public PopupActDao(final RoomDatabase __db) {
    this.__database = __db;
    this.insertStatement = new PopupActInsert(__db);
    new AtomicBoolean(false);
    this.deleteAllStatement = new DeleteAllPopupAct(__db);
  }

  /**
   * All acts go into one transaction: if any insert fails, setTransactionSuccessful is skipped and
   * the whole batch rolls back. An empty list writes nothing.
   */
  @Override
  public void insertAll(final List<PopupAct> acts) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      this.insertStatement.insert(acts);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  /**
   * Deletes every row in its own transaction, then hands the shared statement back in finally.
   */
  @Override
  public void flush() {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }
}
