package app.showtime;

import app.dialog2.UserActionDialogTimeEntity;
import app.dispatch.ControllerVisibilityListener;
import app.dispatch.RoomDatabase;
import app.sqlite.SqliteStatement;

public final class ShowTimeInsertAdapter extends ControllerVisibilityListener {
    public ShowTimeInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes saving an existing id overwrite its showTime instead of failing on the
        // conflict.
        return "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqliteStatement stmt, Object item) {
        // Bind order must follow the column list: id at index 1, then showTime at index 2.
        UserActionDialogTimeEntity value = (UserActionDialogTimeEntity) item;
        stmt.bindLong(1, (long) value.id);
        stmt.bindLong(2, (long) value.showTime);
    }
}
