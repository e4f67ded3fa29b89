package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import locator.AppLocale
import app.model.UserVipOwner
import app.account.ActSplashRepository
import app.account.ResultMapper
import app.account.UserRepositoryImpl
import rj.t_2
import app.navigation.NetworkErrorHandler
import viewmodel.AdViewModel

class GetVipDailyRewardsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing user fails this run instead of succeeding, because callers expect output data
        // from a successful run.
        if (AppLocale.currentUserId() <= 0) {
            return Result.failure()
        }
        val callback = t_2<Data>()
        val actRepository = AppLocale.actSplashRepository() as ActSplashRepository
        val actOwner = (AppLocale.userRepository() as UserRepositoryImpl).vipOwner().b() as UserVipOwner
        // The reward is requested only when the owner's isOpening is true. Otherwise the run
        // fails.
        if (actOwner.isOpening) {
            val reward = actRepository.container.remote.api
                .getVipDailyRewards()
                .m(ResultMapper.DAILY_REWARDS_MAPPER)
            val cost = ui.d_2(reward.c(NetworkErrorHandler.instance), AdViewModel(callback, 28))
            pi.d_2(cost).b()
            // Success carries callback.r as output data. If it is still null after the chain, the
            // run fails.
            val data = callback.r
            if (data != null) {
                return Result.success(data)
            }
        }
        return Result.failure()
    }
}
