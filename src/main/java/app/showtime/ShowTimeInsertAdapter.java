/*
 * Room insertion adapter for user_action_show_time that writes id and showTime, replacing any
 * existing row with the same id.
 */
package app.showtime;

import app.dialog2.UserActionDialogTimeEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShowTimeInsertAdapter extends EntityInsertionAdapter<UserActionDialogTimeEntity> {
    public ShowTimeInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, UserActionDialogTimeEntity item) {
        UserActionDialogTimeEntity value = item;
        // Placeholder 1 takes id and placeholder 2 takes showTime, in the column order given in
        // createQuery.
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, (long) value.getShowTime());
    }
}
