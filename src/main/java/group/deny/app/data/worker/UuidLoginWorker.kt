/*
 * Calls verifyCode with the current time in seconds and the device id. Any error, a null return
 * included, leads to a retry on runs 0 to 2 and a failure on run 3.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.H5Config
import io.reactivex.schedulers.Schedulers
import locator.AppLocale

/**
 * Signs the device in as a guest by its device id (the server keeps one guest account a device)
 * and sends the returned token with every later request. It runs only on a connected network.
 */
class UuidLoginWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            // The session keeps the signed-in guest and its token.
            AppLocale.provideAccountApi().verifyCode(System.currentTimeMillis() / 1000, H5Config.deviceId)!!
                .subscribeOn(Schedulers.io()).blockingGet()
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
