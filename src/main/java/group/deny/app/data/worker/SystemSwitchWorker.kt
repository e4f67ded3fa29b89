/*
 * Makes one blocking request and copies a single boolean into the second preference file; the
 * other switches in the reply are not stored. Errors retry on runs 0 to 2 and fail on run 3.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import locator.AppLocale
import prefs.AppPrefs

/**
 * Fetches the server's feature switches and stores the share-unlock one as "system_share", which
 * the share screens read.
 */
class SystemSwitchWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val switches = AppLocale.api.service.getSystemSwitch().blockingGet()
            // The KTX edit block applies asynchronously by default, so the value is readable at
            // once and written to disk later.
            AppPrefs.mPreferences2.edit { putBoolean("system_share", switches.shareSwitch.isOpen) }
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
