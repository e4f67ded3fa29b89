/*
 * Implements DrawingStore over the book_shelf table on a RoomDatabase. Each write borrows the
 * shared statement that backs it, binds every placeholder, runs it in its own transaction and
 * hands the statement back. Each read borrows a pooled query, maps cursor rows to BookShelfEntry
 * objects and releases both in finally. Queries split rows by bookId above zero versus zero or
 * below, and by userId the same way; the deletes and the claim in removeItem skip rows whose top
 * is 2 or more. Any method filtering on a passed string matches no row when that string is null,
 * since SQL equality with NULL is never true.
 */
package app.bookshelf2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BookLabel;
import app.db.entity.BookShelfEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BookShelfDaoImpl implements DrawingStore {
  /**
   * Every statement and query below runs against this database, and each write opens and ends its
   * transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Compiles the INSERT OR REPLACE once and reuses it for every addItem call.
   */
  public final BookInsertAdapter bookInsertAdapter;

  /**
   * Each shared statement field backs exactly one write method. In field order they serve
   * swapItems, renameItem, removeItem, clearAll, updateBounds, applyDefaultStyle, addTextItem and
   * applyStyle.
   */
  public final BookDeleteStatement bookDeleteAdapter;

  public final FolderDeleteStatement folderDeleteAdapter;

  public final GuestClaimStatement guestClaimStatement;

  public final GuestDeleteStatement guestDeleteStatement;

  public final BookPositionStatement bookPositionStatement;

  public final BookFileOrderStatement bookFileOrderStatement;

  public final FolderOrderStatement folderOrderStatement;

  public final BookOrderStatement bookOrderStatement;

  /**
   * Builds every statement wrapper up front. None of them compiles its SQL until its first
   * acquire, so construction itself runs no query.
   */
  public BookShelfDaoImpl(RoomDatabase database) {
    this.database = database;
    this.bookInsertAdapter = new BookInsertAdapter(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.bookDeleteAdapter = new BookDeleteStatement(database);
    this.folderDeleteAdapter = new FolderDeleteStatement(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.guestClaimStatement = new GuestClaimStatement(database);
    this.guestDeleteStatement = new GuestDeleteStatement(database);
    this.bookPositionStatement = new BookPositionStatement(database);
    this.bookFileOrderStatement = new BookFileOrderStatement(database);
    this.folderOrderStatement = new FolderOrderStatement(database);
    this.bookOrderStatement = new BookOrderStatement(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * Inserts or replaces one entry inside its own transaction. If the insert throws, endTransaction
   * runs without the success mark and the write is rolled back.
   */
  @Override
  public void addItem(final BookShelfEntry entry) {
    // Room's guard against blocking database calls made where a suspending transaction is active
    // on another thread. Every method here calls it before touching the database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      bookInsertAdapter.insert(entry);
      // This must come before endTransaction, or the transaction ends in rollback. If the caller
      // already holds a transaction, this one nests inside it and the outer transaction decides
      // whether anything commits.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the rows matching bookId and userId whose top is below 2. A row with top 2 or more
   * survives, and the call still returns normally.
   */
  @Override
  public void swapItems(final int userId, final int bookId) {
    database.assertNotSuspendingTransaction();
    // Acquire returns the cached compiled statement when no other caller holds it, and otherwise a
    // fresh one. Binding before beginTransaction reads and writes no data.
    final SupportSQLiteStatement statement = bookDeleteAdapter.acquire();
    // The SQL names bookId first, so the arguments bind in reverse of the method's parameter
    // order. Every placeholder is rebound on each call because a reused statement keeps its
    // earlier bindings.
    statement.bindLong(1, bookId);
    statement.bindLong(2, userId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Handing the statement back lets the next acquire reuse the compiled SQL. Without this, the
      // cached copy stays marked in use and every later acquire compiles a new one.
      bookDeleteAdapter.release(statement);
    }
  }

  /**
   * Deletes one user's rows whose folderName equals the argument and whose bookId is zero or
   * below, sparing rows with top 2 or more.
   */
  @Override
  public void renameItem(final int userId, final String folderName) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = folderDeleteAdapter.acquire();
    // A null folderName binds NULL, which equality never matches, so the call deletes nothing.
    if (folderName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, folderName);
    }
    statement.bindLong(2, userId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      folderDeleteAdapter.release(statement);
    }
  }

  /**
   * Moves rows whose userId and bookId are both zero or below and whose top is under 2 onto the
   * given userId. Example: with userId 7, a row (userId 0, bookId 0, top 0) becomes userId 7,
   * while (userId 0, bookId 5) and (userId 0, bookId -1, top 2) stay put. Under OR IGNORE, a row
   * whose change would break a table constraint keeps its old userId while the others still move.
   */
  @Override
  public void removeItem(final int userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = guestClaimStatement.acquire();
    // The only placeholder is the new userId. The WHERE clause is fixed, so rows are chosen by
    // sign and top alone.
    statement.bindLong(1, userId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      guestClaimStatement.release(statement);
    }
  }

  /**
   * Deletes every row with userId zero or below and top under 2, whatever its bookId. Rows of
   * positive userIds are untouched.
   */
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    // There is nothing to bind, but acquire still shares the compiled delete across calls.
    SupportSQLiteStatement statement = guestDeleteStatement.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      guestDeleteStatement.release(statement);
    }
  }

  /**
   * Sets userId, `order` and orderFile on every row with the given bookId, across all users,
   * because the WHERE clause filters on bookId alone. Example: a row with bookId 12 and userId 0,
   * after updateBounds(5, 12, 3.0f, 1.5f), has userId 5, order 3.0 and orderFile 1.5.
   */
  @Override
  public void updateBounds(int userId, int bookId, float order, float orderFile) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = bookPositionStatement.acquire();
    // The placeholders follow the SET list and then the WHERE clause: userId, order, orderFile,
    // bookId. That differs from the method's parameter order.
    statement.bindLong(1, userId);
    statement.bindDouble(2, order);
    statement.bindDouble(3, orderFile);
    statement.bindLong(4, bookId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      bookPositionStatement.release(statement);
    }
  }

  /**
   * Sets `order` on one user's rows that match both tId and contentName (compared against
   * folderName) and have bookId zero or below; rows with a positive bookId are left alone.
   */
  @Override
  public void addTextItem(float order, String tId, String contentName, int userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = folderOrderStatement.acquire();
    // The bind order follows the SQL: order, tId, contentName, then userId. A null tId or
    // contentName binds NULL, so no row matches and nothing changes.
    statement.bindDouble(1, order);
    if (tId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, tId);
    }
    if (contentName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, contentName);
    }
    statement.bindLong(4, userId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      folderOrderStatement.release(statement);
    }
  }

  /**
   * Sets `order` on one user's rows with the given tId and a positive bookId, the other side of
   * the bookId split from addTextItem.
   */
  @Override
  public void applyStyle(float order, String tId, int userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = bookOrderStatement.acquire();
    statement.bindDouble(1, order);
    if (tId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, tId);
    }
    statement.bindLong(3, userId);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but the count is dropped here, so
      // callers see no difference between one match and none.
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      bookOrderStatement.release(statement);
    }
  }

  /**
   * Selects rows as applyStyle does but writes orderFile instead of `order`, so a row's two orders
   * can be set independently. Example: applyDefaultStyle(4.0f, "t", 9) gives every row of user 9
   * with tId "t" and bookId above 0 an orderFile of 4.0.
   */
  @Override
  public void applyDefaultStyle(float orderFile, String tId, int userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = bookFileOrderStatement.acquire();
    statement.bindDouble(1, orderFile);
    // A null tId matches no row, so the update changes nothing.
    if (tId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, tId);
    }
    statement.bindLong(3, userId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      bookFileOrderStatement.release(statement);
    }
  }

  /**
   * Returns all of one user's rows, whatever their bookId, sorted by `order` from highest to
   * lowest. A user with no rows gives an empty list, never null. Rows with equal `order` come back
   * in whatever order SQLite produces.
   */
  @Override
  public List<BookShelfEntry> getItemsFor(int userId) {
    final String _sql = "select * from book_shelf where userId=? order by `order` desc";
    // Borrows a pooled query object sized for one argument. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    // Passes false for Room's maybeCopy flag, so rows are read from the live cursor, which finally
    // closes.
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so renaming a table column must be matched in these lookups.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // Presizing to the row count avoids regrowth while the loop adds one entry per row.
      final List<BookShelfEntry> _result = new ArrayList<BookShelfEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item_userId;
        _item_userId = _cursor.getInt(_cursorIndexOfUserId);
        final int _item_sectionId;
        _item_sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _item_bookStatus;
        _item_bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _item_bookUpdate;
        // bookUpdate and createTime are read with getLong and the other whole-number columns with
        // getInt, matching the types the BookShelfEntry constructor takes.
        _item_bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _item_bookChapters;
        _item_bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _item_lastChapterId;
        _item_lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _item_lastChapterTitle;
        // Each text column is checked for NULL before reading, so a stored NULL always becomes a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item_lastChapterTitle = null;
        } else {
          _item_lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _item_isGive;
        _item_isGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _item_bookId;
        _item_bookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _item_bookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_bookName = null;
        } else {
          _item_bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _item_subClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _item_subClassName = null;
        } else {
          _item_subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _item_badgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _item_badgeText = null;
        } else {
          _item_badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _item_badgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _item_badgeColor = null;
        } else {
          _item_badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _item_tId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _item_tId = null;
        } else {
          _item_tId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _item_folderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item_folderName = null;
        } else {
          _item_folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _item_orderFile;
        // The order columns are read with getFloat, narrowing the stored REAL to the float the
        // entity holds.
        _item_orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _item_order;
        _item_order = _cursor.getFloat(_cursorIndexOfOrder);
        final int _item_top;
        _item_top = _cursor.getInt(_cursorIndexOfTop);
        final long _item_createTime;
        _item_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _item_bookUpdateState;
        final int _tmp;
        // Any non-zero value counts as true, not only the 1 the insert adapter writes.
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _item_bookUpdateState = _tmp != 0;
        final BookLabel _item_vert;
        // A NULL vert column yields a null label. Otherwise its text is wrapped in a new
        // BookLabel, so no two entries share a label object.
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _item_vert = new BookLabel(_tmp_1);
        } else {
          _item_vert = null;
        }
        final BookShelfEntry _item;
        // The constructor takes vert as its twelfth argument, right after subClassName, unlike its
        // column position. Any change to BookShelfEntry's constructor must keep this argument
        // order.
        _item = new BookShelfEntry(_item_userId,_item_sectionId,_item_bookStatus,_item_bookUpdate,_item_bookChapters,_item_lastChapterId,_item_lastChapterTitle,_item_isGive,_item_bookId,_item_bookName,_item_subClassName,_item_vert,_item_badgeText,_item_badgeColor,_item_tId,_item_folderName,_item_orderFile,_item_order,_item_top,_item_createTime,_item_bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released even if mapping throws. The cursor closes first
      // because it was opened from the query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getItemsFor, apart from one extra space in the SQL. For the same userId
   * it returns the same rows, sorted by `order` descending.
   */
  @Override
  public List<BookShelfEntry> getLayersFor(int userId) {
    final String _sql = "select * from book_shelf  where userId=? order by `order` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    // The cursor is read outside any transaction, so a write made between this call and the loop
    // may or may not show in the list.
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // The loop maps each row the same way getItemsFor does, with the same NULL handling for text
      // columns and the label.
      final List<BookShelfEntry> _result = new ArrayList<BookShelfEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item_userId;
        _item_userId = _cursor.getInt(_cursorIndexOfUserId);
        final int _item_sectionId;
        _item_sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _item_bookStatus;
        _item_bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _item_bookUpdate;
        _item_bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _item_bookChapters;
        _item_bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _item_lastChapterId;
        _item_lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _item_lastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item_lastChapterTitle = null;
        } else {
          _item_lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _item_isGive;
        _item_isGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _item_bookId;
        _item_bookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _item_bookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_bookName = null;
        } else {
          _item_bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _item_subClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _item_subClassName = null;
        } else {
          _item_subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _item_badgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _item_badgeText = null;
        } else {
          _item_badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _item_badgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _item_badgeColor = null;
        } else {
          _item_badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _item_tId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _item_tId = null;
        } else {
          _item_tId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _item_folderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item_folderName = null;
        } else {
          _item_folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _item_orderFile;
        _item_orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _item_order;
        _item_order = _cursor.getFloat(_cursorIndexOfOrder);
        final int _item_top;
        _item_top = _cursor.getInt(_cursorIndexOfTop);
        final long _item_createTime;
        _item_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _item_bookUpdateState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _item_bookUpdateState = _tmp != 0;
        final BookLabel _item_vert;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _item_vert = new BookLabel(_tmp_1);
        } else {
          _item_vert = null;
        }
        final BookShelfEntry _item;
        // The same constructor argument order applies here: vert is passed right after
        // subClassName.
        _item = new BookShelfEntry(_item_userId,_item_sectionId,_item_bookStatus,_item_bookUpdate,_item_bookChapters,_item_lastChapterId,_item_lastChapterTitle,_item_isGive,_item_bookId,_item_bookName,_item_subClassName,_item_vert,_item_badgeText,_item_badgeColor,_item_tId,_item_folderName,_item_orderFile,_item_order,_item_top,_item_createTime,_item_bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user's rows with a positive bookId, sorted by orderFile from highest to lowest.
   * Unlike getItemsFor, rows with bookId zero or below are left out. Example: orderFile values 1,
   * 3 and 2 come back in the order 3, 2, 1.
   */
  @Override
  public List<BookShelfEntry> getChildrenOf(int userId) {
    final String _sql = "select * from book_shelf where userId=? and bookId > 0 order by orderFile desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is the only bound argument; the bookId filter is fixed in the SQL.
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // Empty when the user has no rows with a positive bookId. The list is never null.
      final List<BookShelfEntry> _result = new ArrayList<BookShelfEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item_userId;
        _item_userId = _cursor.getInt(_cursorIndexOfUserId);
        final int _item_sectionId;
        _item_sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _item_bookStatus;
        _item_bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _item_bookUpdate;
        _item_bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _item_bookChapters;
        _item_bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _item_lastChapterId;
        _item_lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _item_lastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item_lastChapterTitle = null;
        } else {
          _item_lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _item_isGive;
        _item_isGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _item_bookId;
        _item_bookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _item_bookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_bookName = null;
        } else {
          _item_bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _item_subClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _item_subClassName = null;
        } else {
          _item_subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _item_badgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _item_badgeText = null;
        } else {
          _item_badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _item_badgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _item_badgeColor = null;
        } else {
          _item_badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _item_tId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _item_tId = null;
        } else {
          _item_tId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _item_folderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item_folderName = null;
        } else {
          _item_folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _item_orderFile;
        _item_orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _item_order;
        _item_order = _cursor.getFloat(_cursorIndexOfOrder);
        final int _item_top;
        _item_top = _cursor.getInt(_cursorIndexOfTop);
        final long _item_createTime;
        _item_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _item_bookUpdateState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _item_bookUpdateState = _tmp != 0;
        final BookLabel _item_vert;
        // As in the other readers, a NULL vert gives a null label, while a stored string, even an
        // empty one, gives a BookLabel.
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _item_vert = new BookLabel(_tmp_1);
        } else {
          _item_vert = null;
        }
        final BookShelfEntry _item;
        _item = new BookShelfEntry(_item_userId,_item_sectionId,_item_bookStatus,_item_bookUpdate,_item_bookChapters,_item_lastChapterId,_item_lastChapterTitle,_item_isGive,_item_bookId,_item_bookName,_item_subClassName,_item_vert,_item_badgeText,_item_badgeColor,_item_tId,_item_folderName,_item_orderFile,_item_order,_item_top,_item_createTime,_item_bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one user's row whose folderName equals contentName and whose bookId is zero or below,
   * returning it or null. It only reads. If several rows match, only the first the cursor yields
   * is returned, and without ORDER BY which row that is is not defined.
   */
  @Override
  public BookShelfEntry createItem(int userId, String contentName) {
    final String _sql = "select * from book_shelf where userId=? and folderName = ? and bookId <= 0";
    // Two placeholders: userId first, then the folder name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null contentName binds NULL, which matches no row, so the result is null.
    if (contentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      final BookShelfEntry _result;
      // moveToFirst is false when no row matched, which is how the method ends up returning null.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _tmpBookUpdate;
        _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _tmpBookChapters;
        _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _tmpLastChapterId;
        _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _tmpLastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _tmpLastChapterTitle = null;
        } else {
          _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _tmpIsGive;
        _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpSubClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _tmpSubClassName = null;
        } else {
          _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _tmpBadgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _tmpBadgeText = null;
        } else {
          _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _tmpBadgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _tmpBadgeColor = null;
        } else {
          _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _tmpTId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _tmpTId = null;
        } else {
          _tmpTId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _tmpOrderFile;
        _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _tmpOrder;
        _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpBookUpdateState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _tmpBookUpdateState = _tmp != 0;
        final BookLabel _tmpVert;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _tmpVert = new BookLabel(_tmp_1);
        } else {
          _tmpVert = null;
        }
        // Maps the single row with the same argument order as the list readers, vert after
        // subClassName.
        _result = new BookShelfEntry(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one user's row with the given tid and a positive bookId. It returns null when nothing
   * matches or tid is null. Matches after the first are ignored.
   */
  @Override
  public BookShelfEntry findItem(int userId, String tid) {
    final String _sql = "select * from book_shelf where userId=? and tId = ? and bookId > 0";
    // The pooled query is sized for two arguments, userId and tid, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (tid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      final BookShelfEntry _result;
      // Only the first row is read. Nothing checks whether more rows matched, so duplicates go
      // unnoticed.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _tmpBookUpdate;
        _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _tmpBookChapters;
        _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _tmpLastChapterId;
        _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _tmpLastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _tmpLastChapterTitle = null;
        } else {
          _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _tmpIsGive;
        _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpSubClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _tmpSubClassName = null;
        } else {
          _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _tmpBadgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _tmpBadgeText = null;
        } else {
          _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _tmpBadgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _tmpBadgeColor = null;
        } else {
          _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _tmpTId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _tmpTId = null;
        } else {
          _tmpTId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _tmpOrderFile;
        _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _tmpOrder;
        _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpBookUpdateState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _tmpBookUpdateState = _tmp != 0;
        final BookLabel _tmpVert;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _tmpVert = new BookLabel(_tmp_1);
        } else {
          _tmpVert = null;
        }
        // The entry is built from fresh values read from this cursor row, and the cursor is closed
        // in finally before the caller sees it.
        _result = new BookShelfEntry(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest orderFile among all of one user's rows, whatever their bookId. Example:
   * orderFile values 1.0 and 2.5 give 2.5. An aggregate without GROUP BY always yields one row, so
   * moveToFirst succeeds even for a user with no rows; max is then SQL NULL, and the cursor's
   * getFloat decides what that becomes.
   */
  @Override
  public float getWidthAt(int userId) {
    final String _sql = "select max(orderFile) from book_shelf where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final float _result;
      // The 0f branch covers only a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns folderName from one user's row whose top equals 2, or null when there is no such row
   * or its folderName is NULL. If several rows have top 2, only the first the cursor yields is
   * used. SQLite treats == here the same as =.
   */
  @Override
  public String getLabel(int userId) {
    final String _sql = "select folderName from book_shelf where userId=? and top == 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The NULL check keeps a stored NULL as Java null instead of depending on getString's
        // handling of it.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many of one user's rows have a positive bookId, boxed as an Integer. count(*)
   * always yields exactly one non-NULL row, so a user with no such rows gets 0, not null. Example:
   * rows with bookIds 4, 0 and 9 give 2.
   */
  @Override
  public Integer getColorAt(int userId) {
    final String _sql = "select count(*) from book_shelf where userId=? and bookId >0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest `order` among one user's rows across all bookIds, with the same one-row
   * aggregate and empty-cursor fallback of 0f as getWidthAt. Example: orders 2.0, 5.5 and -1.0
   * give 5.5.
   */
  @Override
  public float getSize(int userId) {
    // The backquotes are needed because order is an SQL keyword. Without them the statement fails
    // to parse.
    final String _sql = "select max(`order`) from book_shelf where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of every user whose userId is zero or below and whose bookId is positive,
   * with no ORDER BY, so the list order is whatever SQLite yields. clearAll deletes these rows
   * when their top is under 2, and removeItem never moves them, since it touches only rows with
   * bookId zero or below.
   */
  @Override
  public List<BookShelfEntry> getAllItems() {
    final String _sql = "select * from book_shelf where userId<=0 and bookId > 0";
    // The query is acquired with zero arguments because the SQL has no placeholders, and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
      final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // An empty result gives an empty list, never null.
      final List<BookShelfEntry> _result = new ArrayList<BookShelfEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item_userId;
        _item_userId = _cursor.getInt(_cursorIndexOfUserId);
        final int _item_sectionId;
        _item_sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _item_bookStatus;
        _item_bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        final long _item_bookUpdate;
        _item_bookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
        final int _item_bookChapters;
        _item_bookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
        final int _item_lastChapterId;
        _item_lastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
        final String _item_lastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item_lastChapterTitle = null;
        } else {
          _item_lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        final int _item_isGive;
        _item_isGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _item_bookId;
        _item_bookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _item_bookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_bookName = null;
        } else {
          _item_bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _item_subClassName;
        if (_cursor.isNull(_cursorIndexOfSubClassName)) {
          _item_subClassName = null;
        } else {
          _item_subClassName = _cursor.getString(_cursorIndexOfSubClassName);
        }
        final String _item_badgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _item_badgeText = null;
        } else {
          _item_badgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _item_badgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _item_badgeColor = null;
        } else {
          _item_badgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final String _item_tId;
        if (_cursor.isNull(_cursorIndexOfTId)) {
          _item_tId = null;
        } else {
          _item_tId = _cursor.getString(_cursorIndexOfTId);
        }
        final String _item_folderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item_folderName = null;
        } else {
          _item_folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final float _item_orderFile;
        _item_orderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
        final float _item_order;
        _item_order = _cursor.getFloat(_cursorIndexOfOrder);
        final int _item_top;
        _item_top = _cursor.getInt(_cursorIndexOfTop);
        final long _item_createTime;
        _item_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _item_bookUpdateState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
        _item_bookUpdateState = _tmp != 0;
        final BookLabel _item_vert;
        if (!_cursor.isNull(_cursorIndexOfVert)) {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVert)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVert);
          }
          _item_vert = new BookLabel(_tmp_1);
        } else {
          _item_vert = null;
        }
        final BookShelfEntry _item;
        // The entry is built with the same argument order as every other reader; all of them must
        // change together if BookShelfEntry's constructor does.
        _item = new BookShelfEntry(_item_userId,_item_sectionId,_item_bookStatus,_item_bookUpdate,_item_bookChapters,_item_lastChapterId,_item_lastChapterTitle,_item_isGive,_item_bookId,_item_bookName,_item_subClassName,_item_vert,_item_badgeText,_item_badgeColor,_item_tId,_item_folderName,_item_orderFile,_item_order,_item_top,_item_createTime,_item_bookUpdateState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
