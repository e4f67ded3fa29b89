package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.content2.CallbackDispatcher
import locator.AppLocale
import app.account.ActSplashRepository
import app.account.ModelMapper
import app.account.UserPreferenceRepository
import rj.t_2
import app.navigation.NetworkErrorHandler

class GetVipDailyRewardsWorkerFox(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (AppLocale.currentUserId() <= 0) {
            return Result.failure()
        }
        val callback = t_2<Data>()
        val actRepository = AppLocale.actSplashRepository() as ActSplashRepository
        // No VIP check is made before the claim is sent.
        val reward = actRepository.container.remote.api
            .claimVipDailyRewards().m(ModelMapper.INSTANCE_10)
        val reward2 = ui.d_2(reward.c(NetworkErrorHandler.instance), CallbackDispatcher(callback, 25))
        pi.d_2(reward2).b()
        val userPreferenceRepository = AppLocale.userPreferenceRepository() as UserPreferenceRepository
        // The key is per user level; level 2 gives "last_got_vip_rewards_time:2". The time is
        // written even when the claim yields no data.
        userPreferenceRepository.container.cache.putLong(
            "last_got_vip_rewards_time:" + userPreferenceRepository.container.getUserLevel(),
            System.currentTimeMillis()
        )
        // Null output data means failure, even though the claim time was already stored.
        val data = callback.r
        if (data != null) {
            return Result.success(data)
        }

        return Result.failure()
    }
}
