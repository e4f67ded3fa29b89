/*
 * Sets uid on rows of the shelf_op table: onSelect gives every row whose uid is zero or negative
 * the value passed in. It borrows the shared UpdateShelfUid statement, runs it in its own
 * transaction and releases it in a finally block.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShelfOpDao implements SelectionListener {
  public final RoomDatabase __database;

  public final UpdateShelfUid updateStatement;

  public ShelfOpDao(final RoomDatabase __db) {
    this.__database = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.updateStatement = new UpdateShelfUid(__db);
  }

  /**
   * Rows that already hold a positive uid are left untouched. Calling onSelect twice with
   * different uids leaves the rows on the first uid, since after the first call no rows remain at
   * zero or below.
   */
  @Override
  public void onSelect(final int uid) {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.updateStatement.release(_stmt);
    }
  }
}
