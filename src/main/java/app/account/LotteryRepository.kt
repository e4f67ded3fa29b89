/*
 * Fetches recommend groups for UserApi: the "lottery" group, and a further page looked up by id.
 * Each goes through NetworkErrorHandler.forResultModel before it is mapped to app models. In both
 * calls a null page falls back to the cache's section.
 */
package app.account

import api.service.UserApi
import app.navigation.NetworkErrorHandler
import java.util.concurrent.TimeUnit
import mappers.ModelMappers
import app.model.Recommend2
import app.model.RecommendBook
import app.model.StoreRecommend
import io.reactivex.Single
import prefs.AppPrefs

class LotteryRepository(private val container: UserSessionManager) : UserApi {

    private val CACHE_TTL = TimeUnit.SECONDS.toMillis(0)

    /**
     * The rewards page's recommend group; a null page falls back to the cached section.
     */
    override fun fetchUserLevel(page: Int?, size: Int?): Single<Any?> =
        container.remote.api.getRecommend("lottery", page ?: container.cache.getSection(), size)
            .compose(NetworkErrorHandler.forResultModel())
            .map { m ->
                Recommend2(m.name, m.data.map {
                    // A null cover stays null, and any other cover goes through AppPrefs.toImage.
                    // The other fields are copied as they are.
                    RecommendBook(it.id, it.name, it.intro, it.readBookText, it.cover?.let(AppPrefs::toImage), it.totalPv, it.lastChapterCode)
                }, m.type, m.limitTime, m.postId)
            }

    /**
     * As above, a null page falls back to the cached section.
     */
    override fun fetchUserInfo(id: String?, page: Int?): Single<StoreRecommend?> =
        container.remote.api.getMoreRecommend(id.orEmpty(), page ?: container.cache.getSection())
            .compose(NetworkErrorHandler.forResultModel())
            .map { ModelMappers.toStoreRecommend(it) }
}
