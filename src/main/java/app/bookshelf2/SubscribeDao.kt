/*
 * An IndexListener whose change callback deletes every subscribe row of the given user id.
 */
package app.bookshelf2

import androidx.room.RoomDatabase

/** Drops the stored subscriptions of a user. */
class SubscribeDao(private val db: RoomDatabase) : IndexListener {
    override fun onIndexChanged(v: Int) = db.write("delete from subscribe where userId = ?", v)
}
