package app.account

import app.api.ApiService
import app.dispatch.MappingFunction
import app.dispatch.SwitchDispatcher
import app.model.LibraryBook
import app.model.Pagination
import app.model.ReadLogItem
import io.reactivex.Single as PaymentSource
import rxutil.Transformers
import api.service.ComicApi

class ContentRepository(val store: UserSessionManager) : ComicApi {

    override fun fetchRecommend(bookId: Int, pageSize: Int): PaymentSource<Pagination<ReadLogItem>> {
        // Passing a book id narrows the read logs; fetchRecentLogs passes null for the same call.
        return store.api.readLogs(bookId.toString(), pageSize)
            .compose(Transformers.DEFAULT)
            .map(MappingFunction.KIND_28)
    }

    override fun fetchRecentLogs(limit: Int): PaymentSource<List<ReadLogItem>> {
        return store.api.readLogs(null, limit)
            .compose(Transformers.DEFAULT)
            .map(SwitchDispatcher.CASE_25)
    }

    override fun fetchLibraryBooks(page: Int, size: Int): PaymentSource<List<LibraryBook>> {
        // The service takes size before page, the reverse of this method's parameters.
        return (store.api.service as ApiService).getLibraryBooks(size, page)
            .map(ResultMapper3.INSTANCE_9)
            .compose(Transformers.DEFAULT)
            .map(ResultMapper3.INSTANCE_1)
    }

    override fun checkBooksExist(ids: List<String>): PaymentSource<List<String>> {
        return (store.api.service as ApiService).checkBooksExist(ids)
            .map(ResultMapper2.BOOK_IDS_MAPPER)
            .compose(Transformers.DEFAULT)
    }

    override fun fetchSearchResult(id: String): PaymentSource<Any> {
        // Only the id varies; every other search argument is fixed.
        return (store.api.service as ApiService).search(id, 0, 0, 0.0f, 0.0f, "")
            .compose(Transformers.DEFAULT)
    }

    override fun fetchSuggestions(id: String): PaymentSource<Any> {
        // The current time is sent in seconds, e.g. 5_000 ms becomes 5.
        return (store.api.service as ApiService).searchWithTime(id, 1, 0, System.currentTimeMillis() / 1000, 0.0f, "")
            .compose(Transformers.DEFAULT)
    }
}
