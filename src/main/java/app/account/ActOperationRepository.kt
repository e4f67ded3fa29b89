package app.account

import app.api.ApiService
import app.callbacks.MultiCallback
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.request.WelfareReceiveModel
import app.dispatch.DispatchHandler
import app.dispatch.SwitchDispatcher
import app.callbacks2.CallbackDispatcher
import app.callbacks2.MultiTaskHandler
import app.listeners.ActionDispatcher
import app.mapping.OrdinalMapper
import model.ActOperations
import model.RecommendModule
import model.RewardSignInfo
import model.ShelfOrder
import model.SignDetail
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource
import app.navigation.RequestDeduplicator
import rxutil.Transformers
import api.service.ShelfApi
import singles.ChapterObservable
import storage.MmkvStore
import util.ListUtils

class ActOperationRepository(val store: UserSessionManager) : ShelfApi {

    // Cached act operations older than this are refreshed in the background.
    val cacheDuration = 30 * 60 * 1000L

    override fun fetchShelf(): PaymentSource<ShelfOrder> {
        return (store.api.service as ApiService).getContinuedSignList()
            .compose(Transformers.DEFAULT)
            .map(DispatchHandler.KIND_26)
    }

    override fun fetchShelfBooks(type: Int): DataFlow<ActOperations> {
        // Requests are deduplicated per type, so each type has its own key.
        return RequestDeduplicator.fetchOnce("act_operation:$type") {
            val cache = store.cache
            val userLevel = store.getUserLevel()
            val prefix = cache.prefix()
            // For user 0 and type 3 the key is "p:0-3:act_operation".
            val json = cache.getString("$prefix:$userLevel-$type:act_operation")
            // A blank entry gives time 0, which always counts as stale; a failed parse gives an
            // empty model but keeps the stored time.
            val (updateTime, operationList) = if (json.isBlank()) {
                Pair(0L, ActOperationListModel())
            } else {
                val time = cache.getLong("$prefix:$userLevel-$type:act_operation_time")
                val model = ActOperationListModelJsonAdapter((cache.storage as MmkvStore).moshi()).fromJson(json)
                Pair(time, model ?: ActOperationListModel())
            }
            // A stale cache starts a background request, and this call still returns the cached
            // list. With cacheDuration at 1,800,000 ms, an entry saved 31 minutes ago is
            // refreshed.
            if (updateTime + cacheDuration < System.currentTimeMillis()) {
                ChapterObservable(
                    (store.api.service as ApiService).getPopupAds(type),
                    ActionDispatcher(this, type, 4)
                ).subscribe()
            }
            // Start and end times are in seconds and both bounds are exclusive, so an item
            // starting exactly now is dropped.
            val list = operationList.list.filter {
                it.startTime * 1000L < System.currentTimeMillis()
                        && it.endTime * 1000L > System.currentTimeMillis()
            }
            // total comes from the unfiltered model, so it can exceed the filtered list's size.
            androidx.compose.ui.platform.a0_2.Y(operationList.copy(list, operationList.total))
        }
    }

    override fun fetchBookDetail(id: Int): PaymentSource<ActOperations> {
        return (store.api.service as ApiService).getPopupAds(id)
            .compose(Transformers.DEFAULT)
            .map(SwitchDispatcher.CASE_22)
    }

    override fun fetchBookInfo(id: Int): PaymentSource<RewardSignInfo> {
        // The single id is sent as a one-element list.
        return (store.api.service as ApiService).receiveWelfare(
            WelfareReceiveModel(
                ListUtils.arrayListOf(id).toList()
            )
        ).doOnSuccess(CallbackDispatcher(this, 11))
            .compose(Transformers.DEFAULT)
            .map(MultiTaskHandler.TWENTY_FOUR_INSTANCE)
    }

    override fun fetchBookStatus(productId: Int?): PaymentSource<RecommendModule> {
        // A null productId falls back to the cache's default sign type.
        return (store.api.service as ApiService).getContinuedSignRecommend(productId ?: store.cache.defaultSignType(), 0)
            .doOnSuccess(MultiCallback(this, 18))
            .compose(Transformers.DEFAULT)
            .map(OrdinalMapper.DIALOG_RECOMMEND)
    }

    override fun fetchHistory(): PaymentSource<SignDetail> {
        return (store.api.service as ApiService).getDailyWelfare()
            .compose(Transformers.DEFAULT)
            .map(SwitchDispatcher.CASE_23)
    }
}
