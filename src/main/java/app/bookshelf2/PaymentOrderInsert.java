/*
 * Adapts PaymentOrder objects to an INSERT OR REPLACE into payment_order, binding twelve fields to
 * placeholders 1 through 12 in the order of the column list. Room's EntityInsertionAdapter
 * compiles createQuery into a reusable statement and calls bind for each object inserted;
 * PaymentOrderDao.put drives it.
 */
package app.bookshelf2;

import app.db.entity.PaymentOrder;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentOrderInsert extends EntityInsertionAdapter<PaymentOrder> {
  public PaymentOrderInsert(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new row
    // is written in its place, so the insert does not fail.
    final String _query = "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final PaymentOrder value) {
    // Each index must match its column's position in the query above. String fields bind NULL when
    // null, while numeric fields bind directly, for example price 4.99 at index 5 as a double.
    int _argIndex = 1;
    if (value.skuId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.skuId);
    }
    _argIndex = 2;
    if (value.id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.id);
    }
    _argIndex = 3;
    stmt.bindLong(_argIndex, value.coin);
    _argIndex = 4;
    stmt.bindLong(_argIndex, value.premium);
    _argIndex = 5;
    stmt.bindDouble(_argIndex, value.price);
    _argIndex = 6;
    stmt.bindLong(_argIndex, value.createTime);
    _argIndex = 7;
    stmt.bindLong(_argIndex, value.status);
    _argIndex = 8;
    if (value.statusDesc == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.statusDesc);
    }
    _argIndex = 9;
    stmt.bindLong(_argIndex, value.expiryTime);
    _argIndex = 10;
    if (value.channel == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.channel);
    }
    _argIndex = 11;
    stmt.bindLong(_argIndex, value.orderType);
    _argIndex = 12;
    if (value.purchaseToken == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.purchaseToken);
    }
  }
}
