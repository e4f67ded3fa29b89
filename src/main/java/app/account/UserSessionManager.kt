package app.account

import android.content.Context
import com.elritix.data.database.AppDatabase
import app.data.AppDataAccessor
import component.ApiComponent
import storage.DatabaseHolder
import io.reactivex.disposables.CompositeDisposable
import app.db.entity.UserEntity
import io.reactivex.internal.functions.Functions as FunctionHelpers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import mapper.UserMapper
import app.model.User
import network.ApiFactory
import prefs.PreferenceStore
import app.navigation.NetworkErrorHandler
import app.navigation.RequestDeduplicator
import storage.MmkvStore
import errors.ErrorHandler
import app.model.UserVipOwner
import com.elritix.data.network.model.UploadAvatarModel

/**
 * Holds the per-session cache, database, API and signed-in user state; every subscription made in
 * init is collected in disposables.
 */
class UserSessionManager(context: Context, apiFactory: ApiFactory) {
    @JvmField var cache = PreferenceStore(MmkvStore(context))
    @JvmField var db = AppDataAccessor(DatabaseHolder(context))
    @JvmField var api = ApiComponent(apiFactory)
    val remote: ApiComponent get() = api
    val disposables = CompositeDisposable()
    var userId: Int = 0
    var currentUser: User? = null
    var userToken: String? = null
    var vipChecked = false
    // Whether the signed-in user has a bound account, set in app.click.EventHandler (kind 19).
    @JvmField var accountBound = false
    /** The signed-in user's VIP detail, as last cached; null until one is. */
    var vipOwner: UserVipOwner? = null
    @JvmField val database: AppDataAccessor = db
    val local: AppDataAccessor get() = db

    init {
        // The created reference is not kept.
        AtomicReference(emptyArray<Any>())
        // Watches the stored user row so that database changes reach this manager through
        // StoreSyncHandler.
        val userFlow = database().userDao().end as io.reactivex.Flowable<UserEntity>
        val userSubscription =
            userFlow.subscribeOn(Schedulers.io()).subscribe(StoreSyncHandler(this), FunctionHelpers.emptyConsumer())
        disposables.addAll(
            NetworkErrorHandler.instance.subscribeMessages(RefreshAfterAction(this)),
            userSubscription
        )

        // The stored user (none: nothing) gets the server's balance, then is written back, which
        // the user watch above takes up.
        val balanceFlow = RequestDeduplicator.fetchOnce("refresh_balance") { database().userDao().current }
        disposables.add(
            balanceFlow.flatMapSingle(StoreSyncHandler(this))
                .subscribe({
                    // The balance goes onto the row as stored now, so a change saved while it was
                    // fetched (an uploaded avatar) is not overwritten by the row read before.
                    val paid = it as UserEntity
                    val now = database().userDao().current?.takeIf { row -> row.uid == paid.uid }
                    database().userDao().drawWith(now?.copy(coin = paid.coin, premium = paid.premium, dedicatedPremium = paid.dedicatedPremium) ?: paid)
                }, FunctionHelpers.emptyConsumer())
        )

        val vipInfoFlow = RequestDeduplicator.fetchOnce("user_detail_vip_info") {
            // The key reads userId when the lambda runs, not at construction; with no stored value
            // the lambda yields null.
            cache.getVipOwner("vip_detail_info:user:$userId")?.let {
                mappers.ModelMappers.toUserVipOwner(it)
            }
        }
        disposables.add(vipInfoFlow.subscribe(ErrorHandler(this, 19), FunctionHelpers.emptyConsumer()))

        // A signed-in VIP's detail is fetched and cached again, which the VIP-info flow takes up.
        val pointsFlow = RequestDeduplicator.fetchOnce("refresh_points", PointsRefreshTask(this))
            // ResultMapper3.REFRESH_POINTS_MAPPER's check, made on this session rather than AppLocale's.
            .filter { getUserLevel() > 0 }
        disposables.add(
            pointsFlow.filter { VipStatusCheck(this)() }
                .flatMapMaybe { id -> api.getVipDetail().doOnSuccess { saveVipOwner(id, it) }.toMaybe().onErrorComplete() }
                .subscribe({ RequestDeduplicator.invalidate("user_detail_vip_info") }, FunctionHelpers.emptyConsumer())
        )
    }

    /** Caches [owner] as [userId]'s VIP detail and copies its state onto the stored user. */
    fun saveVipOwner(userId: Int, owner: com.elritix.data.network.model.UserVipOwnerModel) {
        cache.saveVipOwner("vip_detail_info:user:$userId", owner)
        db.applyVipOwner(owner)
    }

    /** The signed-in user's id; 0 with no user. */
    fun userId(): Int = userId

    /** Re-reads the balance, as [refreshBalance]. */
    fun reloadBalance() = refreshBalance()

    /** Stores the avatar address the server gave for an upload on the signed-in user's row. */
    fun updateAvatar(model: UploadAvatarModel) {
        val users = database().userDao()
        val current = users.current ?: return
        users.removeLayer(current.copy(avatar = model.avatarData.avatarUrl))
    }

    /** Asks for the VIP detail to be fetched again. */
    fun refreshPoints() = RequestDeduplicator.invalidate("refresh_points")

    /** The session's Room database. */
    fun database(): AppDatabase = db.holder.database

    /** 1 or more while the signed-in user is a VIP. */
    val isVip: Int
        get() = currentUser?.vipLevel ?: 0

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
        database().userDao().clear()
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
