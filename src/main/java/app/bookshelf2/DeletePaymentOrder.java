package app.bookshelf2;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

/**
 * Deletes by skuId and then channel, in the same placeholder order that remove binds.
 */
public final class DeletePaymentOrder extends SharedSQLiteStatement {
  public DeletePaymentOrder(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String _query = "delete from payment_order where skuId=? and channel=?";
    return _query;
  }
}
