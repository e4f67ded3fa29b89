/*
 * Room database base class exposing the user action data access object.
 */
package com.elritix.data.useraction.database

import androidx.room.RoomDatabase
import app.showtime.EntityStore as UserActionDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun userActionDao(): UserActionDao
}
