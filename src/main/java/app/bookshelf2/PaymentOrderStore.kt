/*
 * Exposes one user's rows of the download table as a Room-backed Flowable that reruns its query
 * whenever the table is invalidated.
 */
package app.bookshelf2

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.db.entity.BookLabel
import app.db.entity.ItemRecord
import io.reactivex.Flowable as DataFlow

/** Observes a user's download rows; the flow emits again after each write to the table. */
class PaymentOrderStore(private val db: RoomDatabase) : ItemObserver {
    override fun observeItems(v: Int): DataFlow<List<ItemRecord?>>? = RxRoom.createFlowable(db, arrayOf("download")) {
        // Rows come newest updateTime first. vert is read without Cursor.str, so a null column
        // yields a null BookLabel instead of one built from an empty string.
        db.read("select * from download where userId = ? order by updateTime desc", v) {
            ItemRecord(it.int("userId"), it.int("bookId"), it.str("bookName"), it.str("subClassName"), it.int("downloadState"), it.int("downloadedChapterNum"),
                it.int("chapterId"), it.long("updateTime"), it.int("downloadingChapterNum"), it.getString(it.getColumnIndexOrThrow("vert"))?.let { v -> BookLabel(v) })
        }
    }
}
