/*
 * Claims the daily VIP reward in two blocking steps. It first loads the user's coin info as a
 * UserVipOwner, and only when its opening flag is set does it request the daily premium and map it
 * with DAILY_REWARDS_MAPPER. The reward reaches the worker only through the shared callback ref,
 * whose Data becomes the success output.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import locator.AppLocale
import app.model.UserVipOwner
import app.account.ResultMapper
import app.account.UserRepositoryImpl
import app.dispatch.CallbackAdapter
import kotlin.jvm.internal.Ref
import app.navigation.ViewModelTransformer

class GetVipDailyRewardsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Unlike the bookshelf workers, a missing user here counts as failure.
        if (AppLocale.currentUserId() <= 0) {
            return Result.failure()
        }
        val callback = Ref.ObjectRef<Data>()
        val actOwner = (AppLocale.bookApi() as UserRepositoryImpl).fetchCoinInfo()!!.blockingGet() as UserVipOwner
        // The reward is requested only when the owner is an open VIP. Otherwise the run
        // fails.
        if (actOwner.opening) {
            val reward = AppLocale.store.remote.api
                .pickDailyPremium()
                .map(ResultMapper.DAILY_REWARDS_MAPPER)
            // CallbackAdapter's default kind writes the reward text into callback.
            val cost = reward.compose(ViewModelTransformer()).doOnSuccess(CallbackAdapter(callback, 28))
            // The error this returns is not checked, so a failed request just leaves
            // callback.element null, which falls through to failure.
            cost.ignoreElement().blockingGet()
            val data = callback.element
            if (data != null) {
                return Result.success(data)
            }
        }
        return Result.failure()
    }
}
