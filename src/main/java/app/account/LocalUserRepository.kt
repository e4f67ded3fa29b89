package app.account

import api.service.UserDataApi
import app.model.Book
import app.model.HistoryOp as ChapterOwner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LocalUserRepository(
    @JvmField val container: UserSessionManager,
) : UserDataApi {
    /**
     * 30 minutes in milliseconds, 1,800,000.
     */
    @JvmField val cacheDurationMs = TimeUnit.MINUTES.toMillis(30)

    fun loadLocalHistory(): Flowable<List<ChapterOwner>> {
        // The user id is read once, when this is called. Observing another user's history needs a
        // new call.
        val sessionId = container.userId()
        return Flowable.fromCallable { container.database().historyDao().getRecords(sessionId).orEmpty() }.map { entities ->
            entities.filterNotNull().map { ChapterOwner(it.id ?: 0L, it.bookId, it.chapterId, it.readTime) }
        }
    }

    /** The book [page] from the database, or from the server when missing or [refresh] (ChapterCallable). */
    fun fetchPage(page: Int, refresh: Boolean): Single<Book> {
        return Single.defer(ChapterCallable(this, page, refresh))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Puts the local shelf on the server: the same upload as ContentRepository.pushBookshelf, which
     * BookshelfPushWorker runs.
     */
    fun syncLocalData(): Completable = ContentRepository(container).pushBookshelf()
}
