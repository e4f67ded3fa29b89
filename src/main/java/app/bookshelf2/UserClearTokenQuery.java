package app.bookshelf2;

import app.dispatch.h0_2;
import app.dispatch.y_2;

public final class UserClearTokenQuery extends h0_2 {
  public UserClearTokenQuery(y_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Has no WHERE clause, so token becomes NULL on every row of user.
    final String query = "update user set token=NULL";
    return query;
  }
}
