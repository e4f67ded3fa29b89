/*
 * Looks the id up through Play services, a blocking call, so it runs inside the worker and not on
 * the main thread. It then stores and uploads the id, retrying the upload on runs 0 to 2 and
 * failing on run 3.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import locator.AppLocale

/**
 * Reads the advertising id, keeps it in [AppLocale.advertisingId] and reports it to the server.
 * Without an advertising id (no Play services, or limited ad tracking) nothing is reported.
 */
class ReportADIDWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val adId = try {
            // Any exception from the lookup, including absent Play services, ends as "". So does a
            // null id, and the check below treats "" as no id.
            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
        } catch (e: Exception) {
            ""
        }
        // An id of only zeros and dashes is the placeholder of a limited-tracking device.
        if (adId.isEmpty() || adId.matches(Regex("^[0\\-]+$"))) return Result.success()
        // The id is stored before the upload, so the app still has it when the report fails.
        AppLocale.advertisingId = adId
        return try {
            AppLocale.api.service.reportAppId(adId, "", "", "").blockingGet()
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
