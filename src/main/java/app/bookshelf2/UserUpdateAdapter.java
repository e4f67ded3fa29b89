package app.bookshelf2;

import app.db.entity.UserEntity;
import app.dispatch.l_2;
import app.dispatch.y_2;
import q3.f_2;

/**
 * Binds a UserEntity to an UPDATE OR ABORT. A constraint conflict aborts the statement and undoes
 * its changes.
 */
public final class UserUpdateAdapter extends l_2<UserEntity> {
  public UserUpdateAdapter(y_2 database) {
    super(database);
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
  }

  /**
   * There are 21 parameters. 1 to 20 set the columns in c() order, and 21 fills WHERE uid. The row
   * is found by value.uid, so uid itself never changes.
   */
  public void e(f_2 statement, UserEntity value) {
    statement.F(1, value.uid);
    if (value.nick == null) {
      statement.d0(2);
    } else {
      statement.r(2, value.nick);
    }
    if (value.avatar == null) {
      statement.d0(3);
    } else {
      statement.r(3, value.avatar);
    }
    if (value.mobile == null) {
      statement.d0(4);
    } else {
      statement.r(4, value.mobile);
    }
    if (value.email == null) {
      statement.d0(5);
    } else {
      statement.r(5, value.email);
    }
    statement.F(6, value.emailVerify);
    statement.F(7, value.regTime);
    statement.F(8, value.vipLevel);
    statement.F(9, value.vipTime);
    statement.F(10, value.vipExpiredTime);
    statement.F(11, value.coin);
    statement.F(12, value.premium);
    statement.F(13, value.dedicatedPremium);
    final int _tmp;
    _tmp = value.checkedIn ? 1 : 0;
    statement.F(14, _tmp);
    final int _tmp_1;
    _tmp_1 = value.vipState ? 1 : 0;
    statement.F(15, _tmp_1);
    statement.F(16, value.lastLoginType);
    if (value.token == null) {
      statement.d0(17);
    } else {
      statement.r(17, value.token);
    }
    if (value.lastLoginTime == null) {
      statement.d0(18);
    } else {
      statement.F(18, value.lastLoginTime);
    }
    statement.F(19, value.followAuthorNumber);
    statement.F(20, value.userIdentity);
    // Binds the WHERE uid. If no row has this uid, nothing is updated.
    statement.F(21, value.uid);
  }
}
