/*
 * Builds the Room database as soon as the holder is created, and db and database are the same
 * instance.
 */
package storage

import android.content.Context
import androidx.room.Room
import com.elritix.data.database.AppDatabase

/**
 * Opens the app's Room database once per holder. The file name carries the package name, like the
 * user-action database's.
 */
class DatabaseHolder(context: Context) {
    @JvmField
    val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "${context.packageName}.db")
        .fallbackToDestructiveMigration()
        .build()

    @JvmField
    val db: AppDatabase = database
}
