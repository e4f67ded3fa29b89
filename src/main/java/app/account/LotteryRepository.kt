package app.account

import api.service.UserApi
import app.navigation.NetworkErrorHandler
import java.util.concurrent.TimeUnit

class LotteryRepository(private val container: UserSessionManager) : UserApi {

    private val CACHE_TTL = TimeUnit.SECONDS.toMillis(0)

    /**
     * A null page falls back to the cached user id. Null results become an empty array rather than
     * an error.
     */
    override fun fetchUserLevel(page: Int?, size: Int?) =
        container.remote.api.getRecommend("lottery", page ?: container.cache.getUserId(), size)
            .compose(NetworkErrorHandler.forResultModel())
            .map { it.results?.toTypedArray() ?: emptyArray<String>() }

    /**
     * As above, a null page falls back to the cached user id.
     */
    override fun fetchUserInfo(id: String, page: Int?) =
        container.remote.api.getMoreRecommend(id, page ?: container.cache.getUserId())
            .compose(NetworkErrorHandler.forResultModel())
            .map { it.toStoreRecommend() }
}
