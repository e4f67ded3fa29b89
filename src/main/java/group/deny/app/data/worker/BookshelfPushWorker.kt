/*
 * Pushes the local bookshelf for the signed-in user and maps the outcome to a WorkManager result,
 * blocking until the push completes.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.account.ContentRepository

class BookshelfPushWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        println()
        // Users with id zero or below are skipped and reported as success, so no retry or failure
        // is recorded for them.
        if (AppLocale.currentUserId() <= 0) return@coroutineScope Result.success()
        val userRepository = AppLocale.comicApi() as ContentRepository
        // The run succeeds only when blockingGet() returns no error.
        var isSuccess = userRepository.pushBookshelf().blockingGet() == null
        if (!isSuccess) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
