/*
 * Keeps one campaign splash per user in the session cache and serves two VIP lists from
 * ApiService. onUpdate copies every ActOperation field into an ActOperationModel, serialises it
 * with Moshi and stores it next to a time stamp. onFinish removes the splash key, but only when a
 * value is present.
 */
package app.account

import app.api.ApiService
import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import app.callbacks2.MultiTaskHandler
import app.model.ActOperation
import app.model.StoreRecommend
import io.reactivex.Single as PaymentSource
import app.navigation.ViewModelTransformer
import api.service.FeedbackApi
import api.service.SyncListener
import storage.MmkvStore

class ActSplashRepository(val store: UserSessionManager) : SyncListener, FeedbackApi {
    /** Stores the campaign splash that finished loading (DrawableResourceCallback); none, nothing. */
    override fun onUpdate(item: ActOperation?) {
        // A null item leaves any stored splash in place.
        item ?: return
        val cache = store.cache
        val model = ActOperationModel(
            item.id,
            item.title,
            item.desc,
            item.url,
            item.groupId,
            item.startTime,
            item.endTime,
            item.updateTime,
            item.popPosition,
            item.popType,
            item.popRelationId,
            item.image,
            item.cancelRect,
            item.confirmRect,
            item.type,
            item.eventId
        )
        val userLevel = store.getUserLevel()
        val prefix = cache.prefix()
        // The key holds the getUserLevel value, so each user keeps one splash and a newer one
        // overwrites it.
        val key = "$prefix:act_splash:$userLevel"
        cache.putString(key, ActOperationModelJsonAdapter((cache.storage as MmkvStore).moshi()).toJson(model))
        cache.putLong("$prefix:$key:time", System.currentTimeMillis())
    }

    /** Drops the stored campaign splash. */
    override fun onFinish() {
        val cache = store.cache
        val userLevel = store.getUserLevel()
        val prefix = cache.prefix()
        // Removal is skipped when the stored string is blank.
        if (!cache.getString("$prefix:act_splash:$userLevel").isBlank()) {
            MMKV.defaultMMKV().remove("$prefix:act_splash:$userLevel")
        }
    }

    override fun fetchFeedback(): PaymentSource<Any?> {
        // Both arguments are fixed strings, and MultiTaskHandler's mapping runs before the error
        // transform.
        return (store.api.service as ApiService).getVipList("googleplay", "1")
            .map(MultiTaskHandler.TWENTY_NINE_INSTANCE)
            .compose(ViewModelTransformer())
    }

    fun loadActList(): PaymentSource<List<StoreRecommend>> {
        // Unlike fetchFeedback, the mapping here runs after the transform.
        return (store.api.service as ApiService).getVipRecommendList()
            .compose(ViewModelTransformer())
            .map { @Suppress("UNCHECKED_CAST") (ResultMapper3.INSTANCE_8.apply(it) as List<StoreRecommend>) }
    }
}
