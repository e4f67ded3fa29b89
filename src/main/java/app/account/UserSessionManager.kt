package app.account

import android.content.Context
import com.elritix.data.database.AppDatabase
import app.data.AppDataAccessor
import component.ApiComponent
import datasource.DatabaseHolder
import app.dispatch.MappingFunction
import disposables.CompositeDisposable
import app.db.entity.UserEntity
import errors.ErrorHandler
import flows.ConcurrentFlow
import flows.FlowSubscriber
import flows.MappedFlow
import flows.ScheduledFlow
import functions.FunctionHelpers
import functions.Preconditions
import java.util.concurrent.atomic.AtomicReference
import mapper.UserMapper
import model.User
import network.ApiFactory
import prefs.PreferenceStore
import app.navigation.NetworkErrorHandler
import app.navigation.RequestDeduplicator
import storage.MmkvStore
import app.account.VipStatusCheck
import subjects.BehaviorSubject

/**
 * Holds the per-session cache, database, API and signed-in user state; every subscription made in
 * init is collected in disposables.
 */
class UserSessionManager(context: Context, apiFactory: ApiFactory) {
    var cache = PreferenceStore(MmkvStore(context))
    var db = AppDataAccessor(DatabaseHolder(context))
    var api = ApiComponent(apiFactory)
    val disposables = CompositeDisposable()
    var userId: Int = 0
    var currentUser: User? = null
    var userToken: String? = null
    var vipChecked = false

    init {
        // The created reference is not kept.
        AtomicReference(BehaviorSubject.EMPTY)
        // Watches the stored user row so that database changes reach this manager through
        // StoreSyncHandler.
        val userFlow = ((db.holder as DatabaseHolder).database as AppDatabase).userDao().observeUser()
        val userSubscription =
            ScheduledFlow(FlowSubscriber(userFlow, StoreSyncHandler(this), FunctionHelpers.NO_OP)).start()
        disposables.addAll(
            NetworkErrorHandler.instance.subscribeMessages(RefreshAfterAction(this)),
            userSubscription
        )

        val balanceFlow = MappedFlow(
            RequestDeduplicator.fetchOnce("refresh_balance", BalanceRefreshTask(this)),
            MappingFunction.BALANCE_MAPPER
        ).throttled()
        // Int.MAX_VALUE is positive, so this check always passes.
        Preconditions.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        disposables.add(ConcurrentFlow(balanceFlow, StoreSyncHandler(this)).subscribe())

        val vipInfoFlow = RequestDeduplicator.fetchOnce("user_detail_vip_info") {
            // The key reads userId when the lambda runs, not at construction; with no stored value
            // the lambda yields null.
            cache.getVipOwner("vip_detail_info:user:$userId")?.let {
                androidx.compose.ui.platform.a0_2.o0(it)
            }
        }
        disposables.add(FlowSubscriber(vipInfoFlow, ErrorHandler(this, 19), FunctionHelpers.NO_OP).subscribe())

        val pointsFlow = MappedFlow(
            RequestDeduplicator.fetchOnce("refresh_points", PointsRefreshTask(this)),
            ResultMapper3.REFRESH_POINTS_MAPPER
        ).throttled()
        Preconditions.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        disposables.add(ConcurrentFlow(pointsFlow, VipStatusCheck(this)).subscribe())
    }

    /**
     * Returns the current user's id, or 0 with no user; repositories append it to cache keys.
     */
    fun getUserLevel(): Int {
        return currentUser?.id ?: 0
    }

    fun updateUser(user: UserEntity) {
        userToken = user.token
        // A null token is sent to the API as an empty string, the same value clearSession uses.
        api.setToken(user.token ?: "")
        currentUser = UserMapper.toDomain(user)
        userId = user.uid
        if (user.vipLevel == 9) {
            // The timestamp is computed but not used.
            val now = System.currentTimeMillis() / 1000
        }
    }

    /**
     * Restores the fields to their initial values and clears the stored user; vipChecked is reset
     * so the VIP check can run again.
     */
    fun clearSession() {
        this.userId = 0
        currentUser = null
        userToken = null
        api.setToken("")
        ((db.holder as DatabaseHolder).database as AppDatabase).userDao().clear()
        vipChecked = false
    }

    /**
     * With no current user this does nothing.
     */
    fun refreshBalance() {
        if (currentUser != null) {
            RequestDeduplicator.invalidate("refresh_balance")
        }
    }
}
