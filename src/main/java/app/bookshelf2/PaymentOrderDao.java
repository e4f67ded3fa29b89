/*
 * Stores and queries rows of the payment_order table, which the queries locate by the pair skuId
 * and channel. put inserts or replaces a whole PaymentOrder, save overwrites only its
 * purchaseToken, and remove deletes it. get returns the first matching row as an object, load
 * returns only its id when it was created after a given time, and getAll lists rows with a
 * non-empty token, newest createTime first. Each write runs in its own transaction through a
 * shared compiled statement that is borrowed and released. Each read uses a pooled query and
 * closes its cursor in a finally block.
 */
package app.bookshelf2;

import android.database.Cursor;

import app.db.entity.PaymentOrder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class PaymentOrderDao implements KeyValueStore {
  public final RoomDatabase __database;

  /**
   * Writes whole rows with INSERT OR REPLACE; used by put.
   */
  public final PaymentOrderInsert insertStatement;

  /**
   * Deletes by skuId and channel; used by remove.
   */
  public final DeletePaymentOrder deleteStatement;

  /**
   * Sets purchaseToken by skuId and channel; used by save.
   */
  public final UpdatePaymentToken updateTokenStatement;

  public PaymentOrderDao(final RoomDatabase __db) {
    this.__database = __db;
    this.insertStatement = new PaymentOrderInsert(__db);
    this.deleteStatement = new DeletePaymentOrder(__db);
    this.updateTokenStatement = new UpdatePaymentToken(__db);
  }

  /**
   * Updates only purchaseToken. The SQL takes the token first and then skuId and channel, which is
   * why the binding order differs from the parameter order. If no row matches, nothing changes and
   * no row is created, so the order must already have been stored with put.
   */
  @Override
  public void save(final String skuId, final String token, final String channel) {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateTokenStatement.acquire();
    int _argIndex = 1;
    // A null token is stored as SQL NULL, and getAll leaves such a row out because NULL <> '' is
    // not true.
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    // A null skuId or channel binds NULL, and skuId=NULL never matches in SQL, so the update then
    // touches no rows.
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    _argIndex = 3;
    if (channel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channel);
    }
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.updateTokenStatement.release(_stmt);
    }
  }

  /**
   * Returns the id of the first row for skuId and channel whose createTime is strictly greater
   * than timestamp. It returns null when no row qualifies or when that row's id is NULL. The query
   * has no ORDER BY, so with several matches the row chosen is whichever SQLite yields first.
   */
  @Override
  public String load(final String skuId, final String channel, final long timestamp) {
    final String _sql = "select id from payment_order where skuId=? and channel=? and createTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    _argIndex = 3;
    // The comparison is strict: a row with createTime 1000 is found for timestamp 999 but not for
    // 1000.
    _statement.bindLong(_argIndex, timestamp);
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__database, _statement, false);
    try {
      final String _result;
      // moveToFirst is false on an empty result, so here null means no qualifying row.
      if(_cursor.moveToFirst()) {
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
   * Inserts the order, replacing any row it conflicts with on a unique or primary key, inside its
   * own transaction so that a failure leaves the table unchanged.
   */
  @Override
  public void put(final PaymentOrder order) {
    this.__database.assertNotSuspendingTransaction();
    this.__database.beginTransaction();
    try {
      this.insertStatement.insert(order);
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
    }
  }

  /**
   * Decodes the first row for skuId and channel into a PaymentOrder, or returns null when none
   * matches; as in save, a null key binds NULL and finds nothing.
   */
  @Override
  public PaymentOrder get(final String skuId, final String channel) {
    final String _sql = "select * from payment_order where skuId=? and channel=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__database, _statement, false);
    try {
      // Columns are looked up by name, so their order in select * does not matter, but a missing
      // column throws before any row is read.
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDesc");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final PaymentOrder _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        final int _tmpPremium;
        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusDesc;
        if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
          _tmpStatusDesc = null;
        } else {
          _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
        }
        final int _tmpExpiryTime;
        _tmpExpiryTime = _cursor.getInt(_cursorIndexOfExpiryTime);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        // The arguments are positional: swapping two String or two int arguments would still
        // compile but would put values into the wrong fields.
        _result = new PaymentOrder(_tmpSkuId,_tmpId,_tmpCoin,_tmpPremium,_tmpPrice,_tmpCreateTime,_tmpStatus,_tmpStatusDesc,_tmpExpiryTime,_tmpChannel,_tmpOrderType,_tmpPurchaseToken);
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
   * Deletes the rows for skuId and channel in one transaction. Unlike the other methods it binds
   * both values without a null branch, so callers must pass non-null values.
   */
  @Override
  public void remove(final String skuId, final String channel) {
    this.__database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, skuId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, channel);
    this.__database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__database.setTransactionSuccessful();
    } finally {
      this.__database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  /**
   * Lists orders whose purchaseToken is non-empty, newest createTime first. Rows with an empty
   * token and rows with a NULL token are both left out, since NULL <> '' evaluates to NULL rather
   * than true. If no row qualifies, the result is an empty list.
   */
  @Override
  public List<PaymentOrder> getAll() {
    final String _sql = "select * from payment_order where purchaseToken <> '' order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__database, _statement, false);
    try {
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDesc");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      // The list is sized to the row count up front, and each row is decoded the same way as in
      // get.
      final List<PaymentOrder> _result = new ArrayList<PaymentOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentOrder _item;
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        final int _tmpPremium;
        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusDesc;
        if (_cursor.isNull(_cursorIndexOfStatusDesc)) {
          _tmpStatusDesc = null;
        } else {
          _tmpStatusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
        }
        final int _tmpExpiryTime;
        _tmpExpiryTime = _cursor.getInt(_cursorIndexOfExpiryTime);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final int _tmpOrderType;
        _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        _item = new PaymentOrder(_tmpSkuId,_tmpId,_tmpCoin,_tmpPremium,_tmpPrice,_tmpCreateTime,_tmpStatus,_tmpStatusDesc,_tmpExpiryTime,_tmpChannel,_tmpOrderType,_tmpPurchaseToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
