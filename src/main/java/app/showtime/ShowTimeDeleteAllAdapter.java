/*
 * Shared Room statement that deletes every row of user_action_show_time; ShowTimeDao runs it for
 * clear.
 */
package app.showtime;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShowTimeDeleteAllAdapter extends SharedSQLiteStatement {
    public ShowTimeDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from user_action_show_time";
    }
}
