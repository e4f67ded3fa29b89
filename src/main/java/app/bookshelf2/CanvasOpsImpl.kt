/*
 * A CanvasOps over the library table using raw SQL. applyRange upserts one reading-log row and
 * createRange reads one back, while reset, setMode and setRange update or delete rows in bulk.
 * Guest logs keep a uid of zero or below until setMode gives them to a user.
 */
package app.bookshelf2

import androidx.room.RoomDatabase
import app.db.entity.ShelfEntity as DrawRange

/** Reading logs in the library table, one row per (bookId, uid). */
class CanvasOpsImpl(private val db: RoomDatabase) : CanvasOps {
    override fun applyRange(range: DrawRange?) {
        // A null range writes nothing.
        val r = range ?: return
        // favorite and autoSubscribe are stored as 1 or 0; createRange turns them back into
        // Booleans with != 0.
        db.write(
            "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            r.bookId, r.chapterId, r.chapterPosition, r.indexPosition, r.chapterTitle, r.readTime, if (r.favorite) 1 else 0,
            if (r.autoSubscribe) 1 else 0, r.favTime, r.isGive, r.uid, r.badgeText, r.badgeColor, r.firstChapterId
        )
    }

    /** The log of book [v1] for user [v], or null. */
    override fun createRange(v: Int, v1: Int): DrawRange? = db.read("select * from library where uid = ? and bookId = ?", v, v1) {
        // Null text columns come back as empty strings, through Cursor.str.
        DrawRange(it.int("bookId"), it.int("chapterId"), it.int("chapterPosition"), it.int("indexPosition"), it.str("chapterTitle"), it.long("readTime"),
            it.int("favorite") != 0, it.int("autoSubscribe") != 0, it.long("favTime"), it.int("isGive"), it.int("uid"), it.str("badgeText"), it.str("badgeColor"), it.int("firstChapterId"))
    }.firstOrNull()

    /**
     * Deletes every user's logs, not only those of one user.
     */
    override fun reset() = db.write("delete from library")

    /** Gives the guest's logs (uid <= 0) to user [v]. */
    override fun setMode(v: Int) = db.write("update library set uid = ? where uid <= 0", v)

    /** Sets book [v1]'s first chapter id to [v] (the catalog writer, app.listeners.ActionDispatcher). */
    override fun setRange(v: Int, v1: Int) = db.write("update library set firstChapterId = ? where bookId = ?", v, v1)
}
