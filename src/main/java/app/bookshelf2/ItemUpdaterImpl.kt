/*
 * An ItemUpdater over the subscribe table. insert and replaceAll upsert rows with raw SQL inside
 * one transaction, and moveItem deletes one user's rows for one book.
 */
package app.bookshelf2

import androidx.room.RoomDatabase
import app.db.entity.SubscriptionEntity as EventEntity

/** The subscribe table: a whole-book row replaces the book's per-chapter rows of that user. */
class ItemUpdaterImpl(private val db: RoomDatabase) : ItemUpdater {
    override fun insert(event: EventEntity?) = replaceAll(mutableListOf(event))

    /** Removes the rows of book [v] for user [v1]. */
    override fun moveItem(v: Int, v1: Int) = db.write("delete from subscribe where bookId = ? and userId = ?", v, v1)

    override fun replaceAll(list: MutableList<EventEntity?>?) = db.runInTransaction(Runnable {
        // A null list or null items write nothing; entire is stored as 1 or 0.
        list.orEmpty().filterNotNull().forEach {
            db.write("INSERT OR REPLACE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)", it.bookId, it.chapterId, if (it.entire) 1 else 0, it.userId)
        }
    })
}
