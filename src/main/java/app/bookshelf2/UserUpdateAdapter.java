/*
 * Builds and binds the statement that overwrites one user row, matched by uid, with every field of
 * a UserEntity. UserDao.removeLayer acquires it, calls bind, executes it and releases it. OR ABORT
 * makes a constraint violation throw and undo the statement.
 */
package app.bookshelf2;

import app.db.entity.UserEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserEntity> {
  public UserUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // This statement has 21 placeholders: 20 in SET, in the same order as the insert's columns,
    // and a 21st in the WHERE clause.
    return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
  }

  public void bind(SupportSQLiteStatement statement, UserEntity value) {
    statement.bindLong(1, value.uid);
    if (value.nick == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.nick);
    }
    if (value.avatar == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.avatar);
    }
    if (value.mobile == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.mobile);
    }
    if (value.email == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.email);
    }
    statement.bindLong(6, value.emailVerify);
    statement.bindLong(7, value.regTime);
    statement.bindLong(8, value.vipLevel);
    statement.bindLong(9, value.vipTime);
    statement.bindLong(10, value.vipExpiredTime);
    statement.bindLong(11, value.coin);
    statement.bindLong(12, value.premium);
    statement.bindLong(13, value.dedicatedPremium);
    final int _tmp;
    _tmp = value.checkedIn ? 1 : 0;
    statement.bindLong(14, _tmp);
    final int _tmp_1;
    // Booleans are written as 1 or 0, the same encoding the insert adapter uses.
    _tmp_1 = value.vipState ? 1 : 0;
    statement.bindLong(15, _tmp_1);
    statement.bindLong(16, value.lastLoginType);
    if (value.token == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.token);
    }
    if (value.lastLoginTime == null) {
      statement.bindNull(18);
    } else {
      // The Integer is unboxed only after the null check, so a null lastLoginTime is stored as SQL
      // NULL.
      statement.bindLong(18, value.lastLoginTime);
    }
    statement.bindLong(19, value.followAuthorNumber);
    statement.bindLong(20, value.userIdentity);
    // uid is bound both here and at index 1, so the row is found by the entity's own uid and its
    // uid is set to the same value. If no row has that uid, the update changes nothing.
    statement.bindLong(21, value.uid);
  }
}
