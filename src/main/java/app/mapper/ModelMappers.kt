/*
 * Maps the server's bookshelf list to local BookShelfEntry rows in one pass and keeps the server's
 * order. Each folder becomes its own row, followed by rows for its books, and a loose book becomes
 * a single row.
 */
package app.mapper

import app.db.entity.BookLabel
import app.db.entity.BookShelfEntry
import cloudmodel.CloudBookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel

/** Server models to local rows. */
object ModelMappers {
    /**
     * The cloud shelf as local shelf rows: a folder is a row with book id 0 keyed by its tid, and
     * its books carry the folder's name; books outside folders have none.
     */
    @JvmStatic
    fun toShelfEntries(books: List<CloudBookModel>): List<BookShelfEntry> = books.flatMap { item ->
        when (item) {
            is CloudBookShelfFolderModel -> listOf(
                BookShelfEntry(tId = item.tid, folderName = item.folderName, order = item.order, top = item.top)
            ) + item.books.map { toEntry(it, item.folderName) }
            is CloudBookShelfModel -> listOf(toEntry(item, ""))
            else -> emptyList()
        }
    }

    /**
     * Copies one shelf book into a row. bookId is tId parsed as an Int, so "123" gives 123, while
     * a non-numeric or overflowing tId gives 0. tId itself is kept as text, and a missing cover
     * leaves vert null.
     */
    private fun toEntry(m: CloudBookShelfModel, folder: String) = BookShelfEntry(
        sectionId = m.sectionId, bookStatus = m.bookStatus, bookUpdate = m.bookUpdate, bookChapters = m.bookChapters,
        lastChapterId = m.lastChapterId, lastChapterTitle = m.lastChapterTitle, isGive = m.isGive,
        bookId = m.tId.toIntOrNull() ?: 0, bookName = m.bookName, vert = m.cover?.let { BookLabel(it.vert) },
        badgeText = m.badgeText, badgeColor = m.badgeColor, tId = m.tId, folderName = folder, orderFile = m.orderFile,
        order = m.order, top = m.top
    )
}
