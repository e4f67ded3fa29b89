/*
 * Turns the input data into a string map and posts it in one blocking call. runAttemptCount starts
 * at 0, so runs 0 to 2 ask for a retry under the request's backoff policy, and run 3 gives up.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import locator.AppLocale

/**
 * Reports an ad conversion (the attribution or deep-link parameters given as input data) to the
 * server, each value as text. A failed report is retried up to the fourth run.
 */
class AdCovertWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Each value becomes its toString: a Long 42 is sent as "42" and true as "true". A null
        // value is sent as an empty string.
        val params = inputData.keyValueMap.mapValues { it.value?.toString() ?: "" }
        return try {
            AppLocale.api.service.adConvert(params).blockingAwait()
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
