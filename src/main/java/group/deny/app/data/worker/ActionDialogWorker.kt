/*
 * Runs one blocking request on WorkManager's background thread, reshapes the reply into per-page
 * configs and publishes them in a single assignment to ConfigHolder.content. Any error, whether
 * network or mapping, ends in failure with no retry, so the earlier content stays in place.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.actionconfig.Content
import app.actionconfig.PageConfig
import app.actiondialog.ConfigHolder
import app.mapper.UserActionMapper
import locator.AppLocale

/** Fetches the signed-in user's popup config into [ConfigHolder.content] for ActionDialogFragment. */
class ActionDialogWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            val model = AppLocale.api.service.getUserActionDialog().blockingGet()
            // Page keys are kept as the server sent them; only each popup's actions are converted,
            // one ActionDetail per action key.
            val pages = model.pops.mapValues { (_, pop) ->
                PageConfig(pop.runtime, pop.actions.mapValues { UserActionMapper.toActionDetail(it.value) })
            }
            ConfigHolder.content = Content(pages, model.expireTime, AppLocale.userId())
            Result.success()
        } catch (throwable: Throwable) {
            Result.failure()
        }
    }
}
