package app.bookshelf2;

import app.db.entity.PopupAct;
import app.dispatch.RoomDatabase;
import q3.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes for the PopupActEntity table.
 */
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
   * The whole list goes through f() between c() and k(), and if f() throws, p() is skipped.
   * Inserts use OR ABORT, so a row that conflicts on a key fails instead of replacing.
   */
  @Override
  public void insertAll(final List<PopupAct> acts) {
    this.__database.b();
    this.__database.c();
    try {
      this.insertStatement.f(acts);
      this.__database.p();
    } finally {
      this.__database.k();
    }
  }

  /**
   * Removes every popup row, with no filter.
   */
  @Override
  public void flush() {
    this.__database.b();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.a();
    this.__database.c();
    try {
      _stmt.t();
      this.__database.p();
    } finally {
      this.__database.k();
      this.deleteAllStatement.release(_stmt);
    }
  }
}
