/*
 * Claims the daily premium through a second endpoint and maps it with ModelMapper.INSTANCE_10. The
 * result is collected as Data through the callback ref handed to CallbackDispatcher, and no VIP
 * check is made first.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.content2.CallbackDispatcher
import locator.AppLocale
import app.account.ModelMapper
import app.account.UserPreferenceRepository
import kotlin.jvm.internal.Ref
import app.navigation.ViewModelTransformer

class GetVipDailyRewardsWorkerFox(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (AppLocale.currentUserId() <= 0) {
            return Result.failure()
        }
        val callback = Ref.ObjectRef<Data>()
        val reward = AppLocale.store.remote.api
            .pickDailyPremium2().map(ModelMapper.INSTANCE_10)
        val reward2 = reward.compose(ViewModelTransformer()).doOnSuccess(CallbackDispatcher(callback, 25))
        // Any error returned here is ignored, so the timestamp below is written whether or not the
        // claim worked.
        reward2.ignoreElement().blockingGet()
        val userPreferenceRepository = AppLocale.preferenceRepository()
        // The key includes the user level, so a user at level 3 writes to
        // "last_got_vip_rewards_time:3" and each level keeps a separate time.
        userPreferenceRepository.container.cache.putLong(
            "last_got_vip_rewards_time:" + userPreferenceRepository.container.getUserLevel(),
            System.currentTimeMillis()
        )
        val data = callback.element
        if (data != null) {
            return Result.success(data)
        }

        return Result.failure()
    }
}
