package app.account

import api.service.ReaderApi
import mappers.ModelMappers
import app.dispatch.CallbackAdapter
import app.model.Book
import app.model.ChapterPurchase as BookSubscription
import app.model.Chapter
import app.model.HistoryOp
import app.model.Message
import app.model.ReadLog
import app.navigation.ViewModelTransformer
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HistoryRepository(val container: UserSessionManager) : ReaderApi {

    /**
     * This is public because ChapterDetailSaveAction invalidates this key after saving a chapter.
     */
    val cacheKey: String = "cached_chapter_ids"
    @JvmField val cacheTtl: Long = TimeUnit.MINUTES.toMillis(30)
    override fun fetchChapters(bookId: Int, loadAll: Boolean): Single<List<Chapter?>?> {
        return Single.defer(ChapterListCallable(this, bookId, loadAll)).subscribeOn(Schedulers.io())

    }

    override fun fetchChapterContent(chapterId: Int): Single<BookSubscription?> {
        // 未登录时返回空的订阅信息
        if (container.getUserLevel() <= 0) {
            // Answers without a network call, so callers still get a value.
            return Single.just(ModelMappers.toChapterPurchase(BookSubscriptionModel()))
        }
        // The book's purchased chapters are stored before the mapping (SubscriptionHandler).
        return container.remote.api.getOrderedChapters(chapterId, true)
            .compose(ViewModelTransformer())
            .doOnSuccess(SubscriptionHandler(this, chapterId))
            .map { ModelMappers.toChapterPurchase(it) }
    }

    override fun fetchChapterStatus(bookId: Int, forceRefresh: Boolean): Single<Book?> =
        Single.defer(CachedBookCallable(this, bookId, forceRefresh))
            .subscribeOn(Schedulers.io())

    override fun fetchPurchasedIds(chapterIds: IntArray, unlockAllowed: Boolean): Single<List<Int?>?> {
        // BookListSaver stores the raw books before the error mapping runs; the answer is their ids.
        return container.remote.api.getBookBatch(BookBatchModel(chapterIds, true))
            .doOnSuccess(BookListSaver(this, unlockAllowed))
            .map { books -> books.map { it.id } }
            .compose(ViewModelTransformer())
    }

    override fun resetProgress() {
        // The pending history changes (history_op) are keyed by getUserLevel(), so only that key's
        // rows are deleted.
        container.database().historyDao().clearFor(container.getUserLevel())
    }

    override fun fetchSettings(): Single<Any?> {
        return container.remote.readLogs("0", 50)
            .compose(ViewModelTransformer())
            .map(app.content2.CallbackDispatcher(this, 21))
    }

    fun observeBookList(bookId: Int, lastChapterId: Int, payEntry: Boolean, autoPay: Boolean) =
        Single.defer(ChapterDetailCallable(this, bookId, lastChapterId, autoPay, payEntry))
            // An unlocked chapter's video info is parsed from its content.
            .map(app.callbacks2.MultiTaskHandler.TWENTY_FIVE_INSTANCE)
            .subscribeOn(Schedulers.io())
            .compose(ViewModelTransformer())

    /** The number of books in the signed-in user's downloads (the download table). */
    fun getDownloadCount(): Single<Int> =
        container.database().itemObserver().observeItems(container.getUserLevel())!!
            .firstOrError().map { it.size }
            .subscribeOn(Schedulers.io())

    fun getBookInfo(bookId: Int): Single<ReadLog> =
        container.remote.api.getReadLog(bookId)
            .compose(ViewModelTransformer())
            // The read-log mapping of m3.c_2 kind 24.
            .map { ReadLog(it.bookId, it.chapterId, it.chapterTitle, it.position, it.readTime) }
    
    /**
     * 获取本地历史记录
     */
    fun getLocalHistory(): List<HistoryOp> {
        // distinctBy keeps the first row the DAO returns (the newest) for each bookId.
        return container.database().historyDao()
            .getRecords(container.getUserLevel()).orEmpty().filterNotNull()
            .distinctBy { it.bookId }
            .map { it.toHistoryOp() }
    }

    /**
     * 保存历史记录到云端
     */
    fun saveCloudHistory(bookIds: List<String>): Single<Message> {
        bookIds.toString()
        // CallbackAdapter gets the same ids that were sent, and runs only when the request
        // succeeds.
        return container.remote.api.batchSaveReadLog(HistoryCloudSave(bookIds.toTypedArray()))
            .doOnSuccess(CallbackAdapter(bookIds, 23))
            .map { it.toDomain() }
    }

    /**
     * 删除云端的历史记录
     */
    fun deleteCloudHistory(bookIds: List<String>): Single<Message> {
        return container.remote.api.deleteReadLog(HistoryCloudDelete(bookIds.toTypedArray()))
            .map { it.toDomain() }
    }
}
