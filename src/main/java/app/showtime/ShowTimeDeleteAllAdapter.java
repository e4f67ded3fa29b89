package app.showtime;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

public final class ShowTimeDeleteAllAdapter extends SharedSQLiteStatement {
    public ShowTimeDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row of the table goes.
        return "delete from user_action_show_time";
    }
}
