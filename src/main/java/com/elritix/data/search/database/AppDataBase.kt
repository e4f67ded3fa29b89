/*
 * Declares an abstract Room database with no members of its own.
 */
package com.elritix.data.search.database

import androidx.room.RoomDatabase

abstract class AppDataBase : RoomDatabase()
