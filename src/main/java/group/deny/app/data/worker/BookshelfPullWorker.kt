package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.account.BookshelfSyncHandler
import app.account.CloudBookParser
import app.account.LocalUserRepository
import app.navigation.NetworkErrorHandler

class BookshelfPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // Signed-out users (id 0 or below) finish as success, so nothing is retried.
        if (AppLocale.currentUserId() <= 0) return@coroutineScope Result.success()
        val repository = AppLocale.localUserRepository() as LocalUserRepository
        val resultObservable = repository.container.remote.api
            .pullBookshelf(2)
            .m(CloudBookParser(repository, 1))
        val resultCompletable = resultObservable.c(NetworkErrorHandler.instance)
            .k(BookshelfSyncHandler(repository))
        // A non-null value from b() on the pull-and-sync chain ends the run as failure, which
        // WorkManager does not retry.
        if (resultCompletable.b() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
