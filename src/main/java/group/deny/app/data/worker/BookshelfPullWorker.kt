/*
 * Pulls the signed-in user's bookshelf from the remote API and syncs it locally, blocking the
 * worker thread until the whole chain ends. The response is turned into a CloudBookDataModel by
 * CloudBookParser, then passes through ViewModelTransformer. BookshelfSyncHandler then turns it
 * into a Completable, and the run's result depends only on whether that Completable errors.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.account.BookshelfSyncHandler
import app.account.CloudBookParser
import app.account.LocalUserRepository
import app.navigation.ViewModelTransformer

class BookshelfPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // With no signed-in user (id zero or below) there is nothing to sync, so the run succeeds
        // at once.
        if (AppLocale.currentUserId() <= 0) return@coroutineScope Result.success()
        val repository = LocalUserRepository(AppLocale.store)
        val resultObservable = repository.container.remote.api
            .pullBookshelf(2)
            .map { CloudBookParser(repository, 1).apply(it) as com.elritix.data.network.model.CloudBookDataModel }
        val resultCompletable = resultObservable.compose(ViewModelTransformer())
            .flatMapCompletable { BookshelfSyncHandler(repository).apply(it) as io.reactivex.CompletableSource }
        // An error from the pull-and-sync chain (blockingGet returns it) ends the run as failure,
        // which WorkManager does not retry.
        if (resultCompletable.blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
