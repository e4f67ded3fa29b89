/*
 * Holds a reusable statement that sets purchaseToken on payment_order rows matching skuId and
 * channel; its arguments bind in the order token, skuId, channel.
 */
package app.bookshelf2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePaymentToken extends SharedSQLiteStatement {
  public UpdatePaymentToken(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "update payment_order set purchaseToken=? where skuId=? and channel=?";
    return _query;
  }
}
