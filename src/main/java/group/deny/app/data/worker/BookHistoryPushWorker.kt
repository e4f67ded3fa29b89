package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.callbacks2.MultiCallback
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.model.Message
import app.account.HistoryRepository
import app.account.ModelMapper

class BookHistoryPushWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // With no signed-in user (id 0 or below) the run ends as success, so WorkManager does not
        // schedule a retry.
        if (AppLocale.currentUserId() <= 0) return@coroutineScope Result.success()
        val repository = HistoryRepository(AppLocale.store)

        val allHistory = repository.getLocalHistory()
        val histories = ArrayList<String>()
        val chapters = ArrayList<String>()
        for (history in allHistory) {
            // Only entries with both a positive chapter id and a positive read time carry a read
            // position. All others go to the id-only list.
            if (history.chapterId > 0 && history.readTime > 0L) {
                // Upload histories
                val historyItem = StringBuilder()
                // Each entry is "bookId_chapterId_readTime". For example, book 12, chapter 3 and
                // read time 1700 give "12_3_1700".
                historyItem.append(history.bookId)
                    .append("_")
                    .append(history.chapterId)
                    .append("_")
                    .append(history.readTime)
                histories.add(historyItem.toString())
            } else {
                // Books without a read position are uploaded by id only
                chapters.add(history.bookId.toString())
            }
        }
        // An empty list skips its upload and uses Message(0, "") in its place, so both results can
        // still be combined below.
        // Both lists go to the cloud history (readlog.batchsave), positions and bare ids alike.
        val booksSingle = if (histories.isEmpty()) {
            Single.just(Message(0, ""))
        } else {
            repository.saveCloudHistory(histories)
        }
        val chaptersSingle = if (chapters.isEmpty()) {
            Single.just(Message(0, ""))
        } else {
            repository.saveCloudHistory(chapters)
        }
        val resultSingle = Single.zip(booksSingle, chaptersSingle, ModelMapper.INSTANCE_12)
        // After both uploads the local history's progress is reset (MultiCallback kind 25).
        val resultCompletable = resultSingle.doOnSuccess(MultiCallback(repository, 25)).ignoreElement()
        // Both uploads report as one result. An error (blockingGet returns it) fails the whole run.
        if (resultCompletable.blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
