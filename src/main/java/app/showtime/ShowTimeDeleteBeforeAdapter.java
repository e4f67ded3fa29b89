/*
 * Shared Room statement that deletes rows whose showTime is at or below its one parameter, which
 * ShowTimeDao.delete binds.
 */
package app.showtime;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShowTimeDeleteBeforeAdapter extends SharedSQLiteStatement {
    public ShowTimeDeleteBeforeAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from user_action_show_time where showTime<= ?";
    }
}
