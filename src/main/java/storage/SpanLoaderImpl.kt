/*
 * Queries the bookmark table for one book through db.read and maps each row, by column name, into
 * a SpanEntry.
 */
package storage

import androidx.room.RoomDatabase
import app.bookshelf2.SpanLoader
import app.bookshelf2.int
import app.bookshelf2.long
import app.bookshelf2.read
import app.bookshelf2.str
import app.db.entity.SpanEntry

/** The bookmarks of a book, in reading order. */
class SpanLoaderImpl(private val db: RoomDatabase) : SpanLoader {
    /**
     * Sorted by chapter, then by position: rows (2,10), (1,50), (1,5) come back as (1,5), (1,50),
     * (2,10).
     */
    override fun getSpansFor(v: Int): List<SpanEntry?>? =
        db.read("select * from bookmark where bookId = ? order by chapterId, chapterPosition", v) {
            SpanEntry(it.int("bookId"), it.int("chapterId"), it.int("chapterPosition"), it.int("indexPosition"), it.str("chapterTitle"), it.str("markDesc"), it.long("createTime"), it.int("userId"), it.int("id"))
        }
}
