/*
 * Runs synchronously on WorkManager's background thread and passes the input flag "clear_all"
 * (false when absent) to the popup repository's setSyncEnabled.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import locator.AppLocale
import app.popup.PopupRepositoryImpl

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Any Throwable, including a failed cast to PopupRepositoryImpl, becomes failure instead
        // of escaping doWork.
        return try {
            val repository = AppLocale.popupRepository()
            val clearAll = inputData.getBoolean("clear_all", false)
            (repository as PopupRepositoryImpl).setSyncEnabled(clearAll)
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
