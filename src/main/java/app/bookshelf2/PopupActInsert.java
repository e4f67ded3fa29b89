/*
 * Adapts PopupAct objects to an INSERT OR ABORT into PopupActEntity, mapping twelve fields to
 * placeholders 1 through 12 in the order of the column list. Room compiles createQuery into a
 * reusable statement and calls bind once per object, which is how PopupActDao.insertAll writes a
 * whole list.
 */
package app.bookshelf2;

import app.db.entity.PopupAct;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PopupActInsert extends EntityInsertionAdapter<PopupAct> {
  public PopupActInsert(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a row that conflicts, such as one whose id is already stored, stops the
    // statement with a constraint error, and that error rolls back the enclosing insertAll
    // transaction.
    final String _query = "INSERT OR ABORT INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final PopupAct value) {
    // id, popPosition, startTime, endTime and displayTime are bound with bindLong. The string
    // fields, including cancelRectF and confirmRectF, which are stored as text, bind NULL when
    // null.
    int _argIndex = 1;
    stmt.bindLong(_argIndex, value.id);
    _argIndex = 2;
    stmt.bindLong(_argIndex, value.popPosition);
    _argIndex = 3;
    if (value.title == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.title);
    }
    _argIndex = 4;
    if (value.desc == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.desc);
    }
    _argIndex = 5;
    if (value.image == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.image);
    }
    _argIndex = 6;
    if (value.url == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.url);
    }
    _argIndex = 7;
    stmt.bindLong(_argIndex, value.startTime);
    _argIndex = 8;
    stmt.bindLong(_argIndex, value.endTime);
    _argIndex = 9;
    if (value.icon == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.icon);
    }
    _argIndex = 10;
    if (value.cancelRectF == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.cancelRectF);
    }
    _argIndex = 11;
    if (value.confirmRectF == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.confirmRectF);
    }
    _argIndex = 12;
    stmt.bindLong(_argIndex, value.displayTime);
  }
}
