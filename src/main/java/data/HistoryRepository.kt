/*
 * Turns the server's cursor paging into page numbers: each page's cursor is stored when the page
 * before it returns. open and getBooks convert string ids with toInt, which throws on non-numeric
 * text.
 */
package data

import mappers.ModelMappers
import app.model.Book
import app.model.ReadLogItem
import com.elritix.data.network.request.BookBatchModel
import component.ApiComponent
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The cloud reading history, a page at a time. The server pages by a cursor (the book id of the
 * last entry seen); the cursor that starts each page is kept here, so callers ask by page number.
 */
class HistoryRepository(private val api: ApiComponent) {

    /** One page of entries and the page to ask for next (the same page again at the end). */
    class HistoryPage(val list: List<ReadLogItem>, val next: Int)

    /**
     * Page 0 has an empty cursor. A page never reached also falls back to "", so it fetches the
     * first page.
     */
    private val cursors = mutableMapOf(0 to "")

    fun history(page: Int): Observable<HistoryPage> =
        api.readLogs(cursors[page] ?: "", PAGE_SIZE).map { model ->
            val items = model.data.map(ModelMappers::toReadLogItem)
            val more = !model.nextToken.isNullOrEmpty()
            /**
             * Example: page 2 returning token "x" stores cursors[3] = "x" and reports next 3. A
             * null or empty token reports next 2.
             */
            if (more) cursors[page + 1] = model.nextToken!!
            HistoryPage(items, if (more) page + 1 else page)
        }.toObservable()

    /** The saved position of a book, read before it opens. */
    fun open(bookId: String): Observable<Any> =
        api.service.getReadLog(bookId.toInt()).map<Any> { it }.toObservable()

    /** The books of a history page's entries, as the server has them now. */
    fun getBooks(bookIds: List<String>): Single<List<Book>> =
        api.service.getBookBatch(BookBatchModel(bookIds.map(String::toInt).toIntArray())).map { it.map(ModelMappers::toBook) }

    companion object {
        const val PAGE_SIZE = 20
    }
}
