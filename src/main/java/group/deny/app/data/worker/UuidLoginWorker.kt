package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.network.model.AuthUuidModel
import core.H5Config
import locator.AppLocale

/**
 * Signs the device in as a guest by its device id (the server keeps one guest account a device)
 * and sends the returned token with every later request. It runs only on a connected network.
 */
class UuidLoginWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val auth = AppLocale.api.service
                .autoRegister(AuthUuidModel(H5Config.deviceId, System.currentTimeMillis() / 1000, ""))
                .blockingGet()
            AppLocale.api.setToken(auth.token)
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }
}
