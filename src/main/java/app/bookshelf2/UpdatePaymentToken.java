package app.bookshelf2;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

/**
 * Placeholders bind token, skuId and channel in that order, matching save.
 */
public final class UpdatePaymentToken extends SharedSQLiteStatement {
  public UpdatePaymentToken(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String c() {
    final String _query = "update payment_order set purchaseToken=? where skuId=? and channel=?";
    return _query;
  }
}
