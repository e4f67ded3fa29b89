package app.bookshelf2;

import app.dispatch.RoomDatabase;
import q3.SupportSQLiteStatement;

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
   * Assigns uid to every shelf_op row whose uid is zero or negative. For example, rows with uid 0,
   * -1 and 5, given 7, become 7, 7 and 5. Rows with a NULL uid are untouched.
   */
  @Override
  public void onSelect(final int uid) {
    this.__database.b();
    final SupportSQLiteStatement _stmt = this.updateStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    this.__database.c();
    try {
      _stmt.t();
      this.__database.p();
    } finally {
      this.__database.k();
      this.updateStatement.release(_stmt);
    }
  }
}
