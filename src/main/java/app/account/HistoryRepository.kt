package app.account

import api.service.ReaderApi
import app.dispatch.HistorySaveCallback
import app.dispatch.RecordConverter
import app.model.Book
import app.model.BookSubscription
import app.model.Chapter
import app.model.HistoryOp
import app.model.Message
import app.model.ReadLog
import app.navigation.NetworkErrorHandler
import app.recommend.RecommendMapper
import app.transform.BookListMapper
import com.lorsania.app.fragments.history.ConverterRegistry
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
    private val cacheTtl: Long = TimeUnit.MINUTES.toMillis(30)
    override fun fetchChapters(bookId: Int, loadAll: Boolean): Single<List<Chapter>> {
        return Single.fromCallable(ChapterListCallable(this, bookId, loadAll)).subscribeOn(Schedulers.io())

    }

    override fun fetchChapterContent(chapterId: Int): Single<BookSubscription> {
        // 未登录时返回空的订阅信息
        if (container.getUserLevel() <= 0) {
            // Answers without a network call, so callers still get a value.
            return Single.just(BookSubscriptionModel().toBookSubscription())
        }
        return container.remote.api.getChapter(chapterId, true)
            .compose(NetworkErrorHandler.forResultModel())
            .onErrorResumeNext(ControllerVisibilityListener(this, chapterId))
            .map(ConverterRegistry.BUNDLE_LAYOUT)
    }

    override fun fetchChapterStatus(bookId: Int, forceRefresh: Boolean): Single<Book> =
        Single.fromCallable(CachedBookCallable(this, bookId, forceRefresh))
            .subscribeOn(Schedulers.io())

    override fun fetchPurchasedIds(chapterIds: IntArray, unlockAllowed: Boolean): Single<List<Int>> {
        // PurchasedChaptersHandler sees the raw response before NetworkErrorHandler runs.
        return container.remote.api.checkBooksInBatch(BookBatchModel(chapterIds, true))
            .doOnSuccess(PurchasedChaptersHandler(this, unlockAllowed))
            .map { ReadLogMapper.BOOK_SUBSCRIBE_MAPPER.map(it).buyChapters }
            .compose(NetworkErrorHandler.forResultModel())
    }

    override fun resetProgress() {
        // Read logs are keyed by getUserLevel(), so only that key's rows are deleted.
        container.local.databaseHolder.database.readLogDao().deleteByUserId(container.getUserLevel())
    }

    override fun fetchSettings(): Single<*> {
        return container.remote.getSettingsPage("0", 50)
            .compose(NetworkErrorHandler.forResultModel())
            .map(RecommendMapper(this))
    }

    fun observeBookList(bookId: Int, lastChapterId: Int, payEntry: Boolean, autoPay: Boolean) =
        Single.create(LocalBookListSource(this, bookId, lastChapterId, autoPay, payEntry))
            .map(BookListMapper.CHAPTER_LIST)
            .subscribeOn(Schedulers.io())
            .compose(NetworkErrorHandler.forResultModel())

    fun getBookInfo(bookId: Int): Single<ReadLog> =
        container.remote.api.getReadLog(bookId)
            .compose(NetworkErrorHandler.forResultModel())
            .map(RecordConverter.CHAPTER_POSITION)
    
    /**
     * 获取本地历史记录
     */
    fun getLocalHistory(): List<HistoryOp> {
        // distinctBy keeps the first row the DAO returns for each bookId.
        return container.local.databaseHolder.database.readLogDao()
            .getByUser(container.getUserLevel())
            .distinctBy { it.bookId }
            .map { it.toHistoryOp() }
    }

    /**
     * 保存历史记录到云端
     */
    fun saveCloudHistory(bookIds: List<String>): Single<Message> {
        bookIds.toString()
        // HistorySaveCallback gets the same ids that were sent, and runs only when the request
        // succeeds.
        return container.remote.api.batchSaveReadLog(HistoryCloudSave(bookIds.toTypedArray()))
            .doOnSuccess(HistorySaveCallback(bookIds))
            .map { it.toMessage() }
    }

    /**
     * 删除云端的历史记录
     */
    fun deleteCloudHistory(bookIds: List<String>): Single<Message> {
        return container.remote.api.deleteReadLog(HistoryCloudDelete(bookIds.toTypedArray()))
            .map { it.toMessage() }
    }
}
