/*
 * Asks the server for the pop-up list at SPLASH_POSITION and picks one operation. It then writes
 * that operation as JSON into the Mmkv-backed PreferenceStore, or clears it. Network, parsing and
 * storage errors all follow the shared rule: retry on runs 0 to 2, failure on run 3.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import locator.AppLocale
import prefs.PreferenceStore
import storage.MmkvStore

/**
 * Fetches the campaign splash operations and keeps the first one that has not ended under the key
 * that the splash screen reads ("p:act_splash:<user>", with its save time), or removes the key
 * when none is left.
 */
class SplashActWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            // Seconds, to match endTime. With now at 1000, an operation ending at 1000 is skipped
            // and one ending at 1001 is kept.
            val now = System.currentTimeMillis() / 1000
            val act = AppLocale.api.service.requestPopUpList(SPLASH_POSITION).blockingGet().list
                .firstOrNull { it.endTime > now }
            val storage = MmkvStore(applicationContext)
            val cache = PreferenceStore(storage)
            val key = "${cache.prefix()}:act_splash:0"
            if (act == null) {
                // Clearing the key keeps the splash screen from showing an operation that has
                // already ended.
                cache.remove(key)
            } else {
                cache.putString(key, ActOperationModelJsonAdapter(storage.moshi()).toJson(act))
                // The save time is in milliseconds, unlike the seconds used for the end-time
                // check.
                cache.putLong("${cache.prefix()}:$key:time", System.currentTimeMillis())
            }
            Result.success()
        } catch (throwable: Throwable) {
            if (runAttemptCount >= 3) Result.failure() else Result.retry()
        }
    }

    companion object {
        /** The pop-up position of the campaign splash. */
        const val SPLASH_POSITION = 1
    }
}
