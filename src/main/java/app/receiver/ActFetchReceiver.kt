/*
 * On each broadcast, records it with the analytics helper, enqueues the fetch worker, and then
 * schedules the push-register and system-switch workers.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.utils.AppUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class ActFetchReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // KEEP leaves a pending or running ActFetcherWorker in place, so repeated broadcasts don't
        // stack copies; the cast throws if the factory returns another request type.
        AppUtils.workManager.beginUniqueWork(
            "ActFetcherWorker",
            ExistingWorkPolicy.KEEP,
            AppUtils.workRequestFactory.createWorkRequest(
                "ActFetcherWorker",
                null
            ) as OneTimeWorkRequest
        ).enqueue()
        AppUtils.schedulePushRegisterWorker()
        AppUtils.scheduleSystemSwitchWorker()
    }
}
