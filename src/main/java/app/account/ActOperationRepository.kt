/*
 * Wraps the ApiService calls for the sign-in calendar, operation pop-ups, welfare claims and daily
 * benefits, and maps each network model to an app model after ViewModelTransformer. Each method
 * casts store.api.service to ApiService and returns a lazy Rx source, so nothing is sent until a
 * caller subscribes. Pop-up lists for a type are read from the session cache through
 * RequestDeduplicator. When that entry is stale, a background request hands its answer to
 * saveActOperations, which writes the cache and then invalidates the key that fetchOnce was given.
 */
package app.account

import app.api.ApiService
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.request.WelfareReceiveModel
import app.model.ActOperationList as ActOperations
import app.model.Benefits as SignDetail
import app.model.DialogRecommend as RecommendModule
import app.model.LinkBanner
import app.model.Message as RewardSignInfo
import app.model.WelfareSign as ShelfOrder
import app.model.WelfareSignItem
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource
import io.reactivex.schedulers.Schedulers
import app.navigation.RequestDeduplicator
import app.navigation.ViewModelTransformer
import api.service.ShelfApi
import prefs.AppPrefs
import storage.MmkvStore

class ActOperationRepository(val store: UserSessionManager) : ShelfApi {

    // Cached act operations older than this are refreshed in the background.
    val cacheDuration = 30 * 60 * 1000L

    override fun fetchShelf(): PaymentSource<ShelfOrder?> {
        return (store.api.service as ApiService).continuedSignListNew()
            .compose(ViewModelTransformer())
            .map<ShelfOrder?> { model ->
                // DispatchHandler kind 26: items keep their order.
                ShelfOrder(
                    model.welfareSignList.map {
                        WelfareSignItem(it.signedDay, it.premium, it.finalPremium, it.status, it.iconUrl, it.inActivity, it.date)
                    },
                    model.bgCover, model.todayPremium, model.tomorrowPremium, model.todayDate
                )
            }
    }

    override fun fetchShelfBooks(type: Int): DataFlow<ActOperations?> {
        // The key carries the type, so each type has its own deduplicated flow; for example, type
        // 3 uses act_operation:3, and the block itself only reads the cache.
        return RequestDeduplicator.fetchOnce<ActOperations?>("act_operation:$type") {
            val cache = store.cache
            val userLevel = store.getUserLevel()
            val prefix = cache.prefix()
            // The key joins the cache prefix, the getUserLevel value and the type, so each user
            // and type has its own entry; a blank string means nothing is cached.
            val json = cache.getString("$prefix:$userLevel-$type:act_operation")
            val (updateTime, operationList) = if (json.isBlank()) {
                // With no cached JSON the time is 0, so the staleness check below always starts a
                // request.
                Pair(0L, ActOperationListModel())
            } else {
                val time = cache.getLong("$prefix:$userLevel-$type:act_operation_time")
                val model = ActOperationListModelJsonAdapter((cache.storage as MmkvStore).moshi()).fromJson(json)
                // A null parse result falls back to an empty model but keeps the stored time.
                Pair(time, model ?: ActOperationListModel())
            }
            // Example: an entry saved at 1,000,000 ms is stale once now passes 2,800,000. The
            // cached list is still returned at once, the refresh only updates the cache, and its
            // errors are dropped.
            if (updateTime + cacheDuration < System.currentTimeMillis()) {
                // ActionDispatcher kind 4: stores the answer and its time, then invalidates the key.
                (store.api.service as ApiService).requestPopUpList(type)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ saveActOperations(type, it) }, {})
            }
            // startTime and endTime are in seconds, hence the ×1000. Only operations whose window
            // contains the current moment are kept, and both bounds are exclusive.
            val list = operationList.list.filter {
                it.startTime * 1000L < System.currentTimeMillis()
                        && it.endTime * 1000L > System.currentTimeMillis()
            }
            // The total is carried over from the cache, not recounted after filtering.
            mappers.ModelMappers.toActOperationList(operationList.copy(list, operationList.total))
        }
    }

    override fun fetchBookDetail(id: Int): PaymentSource<ActOperations?> {
        // Unlike fetchShelfBooks, this goes to the network on every call, with id as the type, and
        // neither reads nor writes the cache.
        return (store.api.service as ApiService).requestPopUpList(id)
            .compose(ViewModelTransformer())
            .map<ActOperations?> { mappers.ModelMappers.toActOperationList(it) }
    }

    override fun fetchBookInfo(id: Int): PaymentSource<RewardSignInfo?> {
        // The balance refresh runs on every successful response, before ViewModelTransformer
        // judges it.
        return (store.api.service as ApiService).receiveWelfare(
            WelfareReceiveModel(
                intArrayOf(id)
            )
        ).doOnSuccess { store.refreshBalance() }
            .compose(ViewModelTransformer())
            .map<RewardSignInfo?> { AppPrefs.toMessage(it) }
    }

    override fun fetchBookStatus(productId: Int?): PaymentSource<RecommendModule?> {
        // A null productId falls back to the cached section, and markCheckedIn runs on any
        // successful response before the transform.
        return (store.api.service as ApiService).getContinuedSignRecommend(productId ?: store.cache.getSection(), 0)
            .doOnSuccess { markCheckedIn() }
            .compose(ViewModelTransformer())
            .map<RecommendModule?> { mappers.ModelMappers.toDialogRecommend(it) }
    }

    override fun fetchHistory(): PaymentSource<SignDetail?> {
        return (store.api.service as ApiService).getDailyReward()
            .compose(ViewModelTransformer())
            .map<SignDetail?> { model ->
                // SwitchDispatcher case 23: a missing banner gives a null LinkBanner.
                SignDetail(
                    model.welfareList.map(mappers.ModelMappers::toBenefitItem),
                    model.onceList.map(mappers.ModelMappers::toBenefitItem),
                    model.banner?.let { LinkBanner(it.url, it.image, it.floatImage) }
                )
            }
    }

    /** ActionDispatcher kind 4: caches [model] for [type] with the current time. */
    fun saveActOperations(type: Int, model: ActOperationListModel) {
        val preferences = store.cache
        val prefix = preferences.userPrefix()
        val version = store.getUserLevel()
        val json = ActOperationListModelJsonAdapter(preferences.store.moshi()).toJson(model)
        // This time stamp is the value that fetchShelfBooks compares against cacheDuration.
        preferences.putLong("$prefix:$version-$type:act_operation_time", System.currentTimeMillis())
        preferences.putString("$prefix:$version-$type:act_operation", json)
        // The key is invalidated after both writes, so the next fetchOnce run sees the new JSON
        // and the new time together.
        RequestDeduplicator.invalidate("act_operation:$type")
    }

    /** MultiCallback case 18: the stored user, if any, is marked as checked in. */
    private fun markCheckedIn() {
        val users = store.database().userDao()
        // Without a current user row nothing is changed.
        val user = users.current ?: return
        user.checkedIn = true
        users.removeLayer(user)
    }


}
