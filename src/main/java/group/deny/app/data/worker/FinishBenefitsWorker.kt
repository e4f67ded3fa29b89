/*
 * Requests the incentive rewards with argument 17 for the current user and reports only whether
 * the call errored, since ignoreElement drops the response body.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.navigation.NetworkErrorHandler

class FinishBenefitsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // Only a user id of exactly zero is skipped as success, so any other value, negative ones
        // included, goes on to the request.
        if (AppLocale.currentUserId() == 0) {
            return@coroutineScope Result.success()
        }
        val actObservable = AppLocale.api.service
            .getIncentiveRewards(17)
            .compose(NetworkErrorHandler.forResultModel())
        // A non-null error from blockingGet() marks the run as failed, and WorkManager does not
        // retry failures.
        if (actObservable.ignoreElement().blockingGet() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
