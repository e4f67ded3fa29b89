package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lorsania.app.fragments.history.ConverterRegistry
import kotlinx.coroutines.coroutineScope
import locator.AppLocale
import app.account.ActOperationRepository
import app.navigation.NetworkErrorHandler

class FinishBenefitsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        // Only an id of exactly 0 is skipped here. Negative ids still go on to the request.
        if (AppLocale.currentUserId() == 0) {
            return@coroutineScope Result.success()
        }
        val repository = AppLocale.actOperationRepository() as ActOperationRepository
        val actObservable = repository.container.remote.api
            .getIncentiveRewards(17)
            .m(ConverterRegistry.BUNDLE_REMOTE_CONFIG)
        val actCompletable = pi.d_2(actObservable.c(NetworkErrorHandler.instance))
        // A non-null value from b() marks the run as failed, and WorkManager does not retry
        // failures.
        if (actCompletable.b() != null) {
            return@coroutineScope Result.failure()
        }
        return@coroutineScope Result.success()
    }
}
