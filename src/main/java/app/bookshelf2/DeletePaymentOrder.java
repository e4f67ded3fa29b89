/*
 * Holds a reusable Room statement that deletes payment_order rows matching both a skuId and a
 * channel, bound as arguments 1 and 2 by PaymentOrderDao.remove.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePaymentOrder extends SharedSQLiteStatement {
  public DeletePaymentOrder(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from payment_order where skuId=? and channel=?";
    return _query;
  }
}
