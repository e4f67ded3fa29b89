/*
 * Syncs offline H5 packages through OfflinePackageManager and asks WorkManager to retry when sync
 * returns false or throws.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.offline.OfflinePackageManager

class H5OfflineCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 run the sync and the fifth run (count 4)
        // gives up with failure.
        if (runAttemptCount > 3) {
            return Result.failure()
        }
        return try {
            val manager = OfflinePackageManager()
            val result = manager.sync()
            if (result) {
                Result.success()
            } else {
                runAttemptCount
                Result.retry()
            }
        } catch (throwable: Throwable) {
            Result.retry()
        }
    }
}
