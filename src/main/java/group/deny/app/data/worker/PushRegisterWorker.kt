/*
 * Reads the token from AppPrefs and uploads it in one blocking call. It shares the other workers'
 * retry rule: runs 0 to 2 return retry and run 3 returns failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import locator.AppLocale
import prefs.AppPrefs

/**
 * Registers the saved FCM token ("fcm_token") with the server. With no token there is nothing to
 * register; a failed request is retried up to the fourth run.
 */
class PushRegisterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val token = AppPrefs.mPreferences.getString("fcm_token", "") ?: ""
        // Returning success rather than failure or retry means a missing token ends the work
        // instead of repeating it. A null value and an absent preference both read as "".
        if (token.isEmpty()) return Result.success()
        return try {
            AppLocale.api.service.uploadFirebaseId(token).blockingGet()
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
