/*
 * Runs as a WorkManager coroutine worker: it blocks on the pop-up list request, keeps those whose
 * window holds the current second and returns their ids. Any exception goes to the retry decision.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import locator.AppLocale

/**
 * Fetches the campaign pop-ups after a sign-in; the ids of those inside their time window are
 * the output ("act_ids"). A failed request is retried up to the fourth run.
 */
class ActFetcherWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val now = System.currentTimeMillis() / 1000
            val acts = AppLocale.api.service.getPopUpList().blockingGet().list
                .filter { now >= it.startTime && now <= it.endTime }
            Result.success(Data.Builder().putIntArray("act_ids", acts.map { it.id }.toIntArray()).build())
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
