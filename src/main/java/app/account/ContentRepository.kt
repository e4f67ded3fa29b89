package app.account

import app.api.ApiService
import androidx.compose.ui.platform.a0_2
import app.model.LibraryBook
import app.model.Pagination
import app.model.ReadLogItem
import io.reactivex.Single as PaymentSource
import app.navigation.ViewModelTransformer
import prefs.AppPrefs
import api.service.ComicApi

class ContentRepository(val store: UserSessionManager) : ComicApi {

    override fun fetchRecommend(bookId: Int, pageSize: Int): PaymentSource<Pagination<ReadLogItem?>?>? {
        // Passing a book id narrows the read logs; fetchRecentLogs passes null for the same call.
        return store.api.readLogs(bookId.toString(), pageSize)
            .compose(ViewModelTransformer())
            .map { Pagination<ReadLogItem?>(it.data.map(a0_2::k0), it.total, it.next, it.nextToken) }
    }

    override fun fetchGenres(limit: Int): PaymentSource<List<ReadLogItem?>?> {
        return store.api.readLogs(null, limit)
            .compose(ViewModelTransformer())
            .map { it.data.map(a0_2::k0) }
    }

    override fun fetchRankedBooks(page: Int, size: Int): PaymentSource<List<LibraryBook?>?>? {
        // The service takes size before page, the reverse of this method's parameters.
        return (store.api.service as ApiService).getBookshelfList(size, page)
            .map { it["list"].orEmpty() }
            .compose(ViewModelTransformer())
            .map { list ->
                list.map {
                    LibraryBook(it.id, it.name, it.section, it.status, it.chapterCount, it.lastChapterId, it.lastChapterName,
                        it.lastChapterCode, AppPrefs.toImage(it.cover), it.readingChapterCode, it.badgeText, it.badgeColor)
                }
            }
    }

    override fun fetchBooksByIds(ids: List<String?>?): PaymentSource<List<String?>?> {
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
}
