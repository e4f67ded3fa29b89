/*
 * Reads and writes rows of the SQLite user table through Room and maps each row to a UserEntity.
 * Writes go through three statement helpers that the constructor builds once and that live as long
 * as this object: UserInsertionAdapter for insert-or-replace, UserUpdateAdapter for update by uid,
 * and UserClearTokenQuery for blanking every token. Each write method runs inside a database
 * transaction, and drawWith nests clear and applyLayer inside one outer transaction so that both
 * take effect or neither does. getCurrent queries once on the calling thread, while getStart and
 * getEnd return Flowables that run their query again whenever Room reports that the user table
 * changed.
 */
package app.bookshelf2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.entity.UserEntity;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao extends ShapeRenderer {
  /**
   * Every statement and query runs against this database, which also holds the transaction state
   * that the write methods begin and end.
   */
  public final RoomDatabase __db;

  /**
   * Its insert binds a UserEntity through UserInsertionAdapter.bind and runs INSERT OR REPLACE.
   */
  public final UserInsertionAdapter insertionAdapter;

  /**
   * Binds all 20 columns plus a trailing uid for the WHERE clause, so a row is found by the
   * entity's own uid.
   */
  public final UserUpdateAdapter updateAdapter;

  /**
   * Wraps one compiled statement. Each acquire must be paired with a release so that later callers
   * can reuse it.
   */
  public final UserClearTokenQuery clearTokenAdapter;

  public UserDao(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new UserInsertionAdapter(__db);
    new AtomicBoolean(false);
    this.updateAdapter = new UserUpdateAdapter(__db);
    this.clearTokenAdapter = new UserClearTokenQuery(__db);
    new AtomicBoolean(false);
  }

  /**
   * Stores one user. On a uniqueness conflict SQLite's REPLACE deletes the clashing row and
   * inserts this one, so storing the same user twice does not throw.
   */
  @Override
  public void applyLayer(final UserEntity user) {
    // This Room check fails fast if a blocking write is attempted from inside a suspending
    // transaction on a thread that doesn't own it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(user);
      // This line is reached only if the insert returned normally. Otherwise endTransaction in the
      // finally block rolls back. When drawWith calls this method, the transaction joins
      // drawWith's outer one and commits only when that one does.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose uid matches user.uid with every field of user. Despite the
   * method's name, it issues an UPDATE and never a DELETE.
   */
  @Override
  public void removeLayer(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final UserUpdateAdapter adapter = updateAdapter;
      // The statement is acquired, bound and executed by hand rather than through a helper. The
      // inner finally returns it even if binding or the update throws, before the transaction
      // ends.
      final SupportSQLiteStatement _stmt = adapter.acquire();
      try {
        adapter.bind(_stmt, user);
        // The count of changed rows is ignored, so a user whose uid has no row changes nothing and
        // raises no error. UPDATE OR ABORT throws on a constraint violation, which skips
        // setTransactionSuccessful and rolls the transaction back.
        _stmt.executeUpdateDelete();
      } finally {
        adapter.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it
    // stays held for the whole transaction. The release sits in the same finally block, so a
    // failed update still frees it.
    final SupportSQLiteStatement _stmt = clearTokenAdapter.acquire();
    __db.beginTransaction();
    try {
      // The update has no WHERE clause, so every row loses its token. Until a row with a non-null
      // token is written again, getCurrent returns null and getEnd finds no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      clearTokenAdapter.release(_stmt);
    }
  }

  /**
   * Unlike the other writes, this method does not call assertNotSuspendingTransaction itself, but
   * clear and applyLayer each make that check before doing any work.
   */
  @Override
  public void drawWith(final UserEntity user) {
    // Clears all stored tokens and stores the given user in one transaction
    __db.beginTransaction();
    try {
      // clear and applyLayer each begin and end their own transaction, nested inside this one.
      // Their endTransaction calls therefore don't commit, and an exception from either rolls back
      // both in the finally below. The order matters: clearing after the insert would also blank
      // the new user's token, because the clear has no WHERE clause.
      clear();
      applyLayer(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking, single-shot read. It returns the user with the latest lastLoginTime among those that
   * still hold a token, or null if none does.
   */
  @Override
  public UserEntity getCurrent() {
    // Unlike getEnd, this query has no LIMIT, so all matching rows are fetched but only the first
    // is read. SQLite sorts NULL lowest, so under desc, rows with a NULL lastLoginTime come last.
    // Example: A has a token and time 100, B has a token and time 200, C has time 300 but a NULL
    // token; the query returns B.
    final String _sql = "select * from user where token is not NULL order by lastLoginTime desc";
    // Takes a pooled query with zero bind arguments. The finally block releases it so that the
    // pool gets it back even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so their order in the table doesn't matter.
      // getColumnIndexOrThrow throws if any of these 20 columns is absent from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
      final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
      final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
      final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
      final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
      final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
      final UserEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpNick;
        // Text columns check isNull first so that SQL NULL becomes a Java null. The primitive int
        // columns have no such check and take whatever getInt returns.
        if (_cursor.isNull(_cursorIndexOfNick)) {
          _tmpNick = null;
        } else {
          _tmpNick = _cursor.getString(_cursorIndexOfNick);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmpEmailVerify;
        _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
        final int _tmpRegTime;
        _tmpRegTime = _cursor.getInt(_cursorIndexOfRegTime);
        final int _tmpVipLevel;
        _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        final int _tmpVipTime;
        _tmpVipTime = _cursor.getInt(_cursorIndexOfVipTime);
        final int _tmpVipExpiredTime;
        _tmpVipExpiredTime = _cursor.getInt(_cursorIndexOfVipExpiredTime);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        final int _tmpPremium;
        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
        final int _tmpDedicatedPremium;
        _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
        final boolean _tmpCheckedIn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
        // Booleans are stored as integers. Any non-zero value reads as true (for example, 2
        // becomes true) and 0 reads as false, which matches the 1 or 0 that the adapters write.
        _tmpCheckedIn = _tmp != 0;
        final boolean _tmpVipState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
        _tmpVipState = _tmp_1 != 0;
        final int _tmpLastLoginType;
        _tmpLastLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        // lastLoginTime is the only numeric column mapped to a nullable Integer, so a NULL stays
        // distinct from 0 here.
        final Integer _tmpLastLoginTime;
        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
          _tmpLastLoginTime = null;
        } else {
          _tmpLastLoginTime = _cursor.getInt(_cursorIndexOfLastLoginTime);
        }
        final int _tmpFollowAuthorNumber;
        _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
        final int _tmpUserIdentity;
        _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
        // The arguments are positional, so their order must match UserEntity's constructor.
        // Nothing checks them by name, and swapping two int fields would compile silently.
        _result = new UserEntity(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLastLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released immediately because it serves this one call. getStart and getEnd
      // keep theirs for repeated runs.
      _statement.release();
    }
  }

  /**
   * Returns a Flowable of every user, including those with a NULL token, newest login first. It
   * emits a fresh list after each change to the user table.
   */
  @Override
  public Flowable<List<UserEntity>> getStart() {
    final String _sql = "select * from user order by lastLoginTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the user table is observed, so writes to other tables trigger no new query.
    return RxRoom.createFlowable(__db, new String[] {"user"}, new Callable<List<UserEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<UserEntity> call() throws Exception {
        // Runs once when a subscriber subscribes and again after each invalidation of the user
        // table, each time with a new cursor over the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
          final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
          final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
          final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
          final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
          final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
          // getCount presizes the list. An empty table produces an empty list, which is still
          // emitted.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // Starting from before the first row, moveToNext visits each row in ORDER BY order and
          // returns false after the last one.
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmpEmailVerify;
            _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
            final int _tmpRegTime;
            _tmpRegTime = _cursor.getInt(_cursorIndexOfRegTime);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            final int _tmpVipTime;
            _tmpVipTime = _cursor.getInt(_cursorIndexOfVipTime);
            final int _tmpVipExpiredTime;
            _tmpVipExpiredTime = _cursor.getInt(_cursorIndexOfVipExpiredTime);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
            final int _tmpDedicatedPremium;
            _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
            final boolean _tmpCheckedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
            _tmpCheckedIn = _tmp != 0;
            final boolean _tmpVipState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
            _tmpVipState = _tmp_1 != 0;
            final int _tmpLastLoginType;
            _tmpLastLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Integer _tmpLastLoginTime;
            if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
              _tmpLastLoginTime = null;
            } else {
              _tmpLastLoginTime = _cursor.getInt(_cursorIndexOfLastLoginTime);
            }
            final int _tmpFollowAuthorNumber;
            _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
            final int _tmpUserIdentity;
            _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
            _item = new UserEntity(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLastLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays open for the next run and
          // is freed in finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reactive counterpart of getCurrent. It uses the same filter and ordering, but LIMIT 1 means at
   * most one row is fetched.
   */
  @Override
  public Flowable<UserEntity> getEnd() {
    final String _sql = "select * from user where token is not NULL order by lastLoginTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Subscribers receive a new item after each change to the user table, for example after clear
    // or drawWith.
    return RxRoom.createFlowable(__db, new String[] {"user"}, new Callable<UserEntity>() {
      @Override
      public void finalize() {
        // Same lifecycle as in getStart: the shared statement is released only when this Callable
        // is collected.
        _statement.release();
      }

      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify");
          final int _cursorIndexOfRegTime = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
          final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfDedicatedPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium");
          final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn");
          final int _cursorIndexOfVipState = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState");
          final int _cursorIndexOfLastLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfFollowAuthorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber");
          final int _cursorIndexOfUserIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity");
          final UserEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmpEmailVerify;
            _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify);
            final int _tmpRegTime;
            _tmpRegTime = _cursor.getInt(_cursorIndexOfRegTime);
            final int _tmpVipLevel;
            _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            final int _tmpVipTime;
            _tmpVipTime = _cursor.getInt(_cursorIndexOfVipTime);
            final int _tmpVipExpiredTime;
            _tmpVipExpiredTime = _cursor.getInt(_cursorIndexOfVipExpiredTime);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final int _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
            final int _tmpDedicatedPremium;
            _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium);
            final boolean _tmpCheckedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheckedIn);
            _tmpCheckedIn = _tmp != 0;
            final boolean _tmpVipState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVipState);
            _tmpVipState = _tmp_1 != 0;
            final int _tmpLastLoginType;
            _tmpLastLoginType = _cursor.getInt(_cursorIndexOfLastLoginType);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Integer _tmpLastLoginTime;
            if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
              _tmpLastLoginTime = null;
            } else {
              _tmpLastLoginTime = _cursor.getInt(_cursorIndexOfLastLoginTime);
            }
            final int _tmpFollowAuthorNumber;
            _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber);
            final int _tmpUserIdentity;
            _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity);
            _result = new UserEntity(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLastLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
          } else {
            // null means no row holds a token. RxJava streams can't carry null, and RxRoom drops
            // such a result, so subscribers get no item for that run.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
