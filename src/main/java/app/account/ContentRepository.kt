/*
 * Wraps reading history, bookshelf listing, shelf add and remove, and full shelf upload for the
 * session. Read logs come through store.api.readLogs and are mapped with ModelMappers, while the
 * shelf calls go through ApiService and ViewModelTransformer. pushBookshelf rebuilds the whole
 * local shelf from Room into a sync list and posts it as JSON. It calls blockingGet inside a
 * Completable, so it blocks whichever thread subscribes to it.
 */
package app.account

import app.api.ApiService
import mappers.ModelMappers
import app.model.LibraryBook
import app.model.Pagination
import app.model.ReadLogItem
import io.reactivex.Single as PaymentSource
import app.navigation.ViewModelTransformer
import prefs.AppPrefs
import api.service.ComicApi
import bookshelf.BookShelfSyncModel
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.data.network.request.BookShelfSyncListModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ContentRepository(val store: UserSessionManager) : ComicApi {

    /**
     * total, next and nextToken are copied from the response, and only the items are mapped.
     */
    override fun fetchRecommend(bookId: Int, pageSize: Int): PaymentSource<Pagination<ReadLogItem?>?>? {
        // Passing a book id narrows the read logs; fetchGenres passes null for the same call.
        return store.api.readLogs(bookId.toString(), pageSize)
            .compose(ViewModelTransformer())
            .map { Pagination<ReadLogItem?>(it.data.map(ModelMappers::toReadLogItem), it.total, it.next, it.nextToken) }
    }

    override fun fetchGenres(limit: Int): PaymentSource<List<ReadLogItem?>?> {
        return store.api.readLogs(null, limit)
            .compose(ViewModelTransformer())
            .map { it.data.map(ModelMappers::toReadLogItem) }
    }

    override fun fetchRankedBooks(page: Int, size: Int): PaymentSource<List<LibraryBook?>?>? {
        // Size goes first, then page; a response without a list entry gives an empty list.
        return (store.api.service as ApiService).getBookshelfList(size, page)
            .map { it["list"].orEmpty() }
            .compose(ViewModelTransformer())
            .map { list ->
                list.map {
                    // Only the cover passes through AppPrefs.toImage, and every other field is
                    // copied unchanged.
                    LibraryBook(it.id, it.name, it.section, it.status, it.chapterCount, it.lastChapterId, it.lastChapterName,
                        it.lastChapterCode, AppPrefs.toImage(it.cover), it.readingChapterCode, it.badgeText, it.badgeColor)
                }
            }
    }

    override fun fetchBooksByIds(ids: List<String?>?): PaymentSource<List<String?>?> {
        // Null ids are dropped and a null list sends an empty one. The answer is the book_ids
        // entry, or empty when it is absent, and this map runs before the transform.
        return (store.api.service as ApiService).checkExists(ids.orEmpty().filterNotNull())
            .map<List<String?>> { it["book_ids"].orEmpty() }
            .compose(ViewModelTransformer())
    }

    override fun fetchSearchResult(id: String): PaymentSource<Any?>? {
        // Takes the book off the shelf (status 0); every other argument is fixed.
        return (store.api.service as ApiService).saveBookshelfFloat(id, 0, 0, 0.0f, 0.0f, "")
            .map<Any?> { it }
            .compose(ViewModelTransformer())
    }

    override fun fetchSuggestions(id: String): PaymentSource<Any?> {
        // Puts the book on the shelf (status 1), ordered by the current time in seconds.
        return (store.api.service as ApiService).saveBookshelf(id, 1, 0, System.currentTimeMillis() / 1000, 0.0f, "")
            .map<Any?> { it }
            .compose(ViewModelTransformer())
    }

    /**
     * Uploads the signed-in user's local shelf, replacing the cloud copy: loose books as book
     * entries, folders (rows without a book) as folder entries holding the books filed under them.
     */
    fun pushBookshelf(): Completable = Completable.fromAction {
        // These are the rows for the current userId; a null result or null rows count as an empty
        // shelf.
        val rows = store.database().bookShelfDao().getItemsFor(store.userId).orEmpty().filterNotNull()
        fun book(it: app.db.entity.BookShelfEntry) = BookShelfSyncBookModel(it.bookId, it.order, it.orderFile, it.top)
        // Rows with a positive bookId are books, and all other rows are folders.
        val books = rows.filter { it.bookId > 0 }
        // Each folder gathers the books whose folderName matches its own, and books with an empty
        // folderName follow all folders as loose entries. Example: rows for folder A, book 5 in A
        // and book 7 with no folder give [folder A(5), book 7].
        val list = rows.filter { it.bookId <= 0 }.map { f ->
            BookShelfSyncFolderModel(f.tId, f.order, f.top, books.filter { it.folderName == f.folderName }.map(::book).toMutableList())
        } + books.filter { it.folderName.isEmpty() }.map(::book)
        // BookShelfSyncModel is serialised by RequestBookShelfListModelJsonAdapter; returning null
        // lets Moshi choose its usual adapter for every other type.
        val moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, m ->
            if (type == BookShelfSyncModel::class.java) RequestBookShelfListModelJsonAdapter(m) else null
        }).build()
        // The first three list fields are fixed at false, 0 and 2. A failed upload throws from
        // blockingGet and becomes the Completable's error.
        val json = moshi.adapter(BookShelfSyncListModel::class.java).toJson(BookShelfSyncListModel(false, 0, 2, list))
        (store.api.service as ApiService).syncBookshelf(json.toRequestBody("application/json".toMediaType())).blockingGet()
    }
}
