/*
 * Builds the user-action Room database, named from the app package; missing migrations wipe and
 * recreate it instead of failing.
 */
package app.useraction

import android.content.Context
import com.elritix.data.useraction.database.AppDatabase
import androidx.room.Room

class UserActionDbHolder(context: Context) {
    val database: AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "${context.packageName}.user.action.db"
    )
        .fallbackToDestructiveMigration()
        .build()
}
