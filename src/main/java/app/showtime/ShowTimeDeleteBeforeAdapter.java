package app.showtime;

import app.dispatch.RoomDatabase;
import app.dispatch.SharedSQLiteStatement;

public final class ShowTimeDeleteBeforeAdapter extends SharedSQLiteStatement {
    public ShowTimeDeleteBeforeAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The bound is inclusive, so rows equal to the parameter are deleted too.
        return "delete from user_action_show_time where showTime<= ?";
    }
}
