package app.account

import api.service.TagApi
import app.navigation.NetworkErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChannelRepository(private val container: UserSessionManager) : TagApi {

    /**
     * Five minutes is 300,000 ms.
     */
    private val CACHE_TTL = TimeUnit.MINUTES.toMillis(5)
    private val RETRY_DELAY = TimeUnit.SECONDS.toMillis(0)

    /**
     * BUFFER keeps every emitted block list, so the subscriber receives all of them in order.
     */
    override fun fetchTagList(userId: Int?, forceRefresh: Boolean, mode: Int) =
        Flowable.create(StoreRecommendLoader(userId, this, forceRefresh, mode), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { blocks -> blocks.map { it.toStoreRecommend() } }

    /**
     * A null userId falls back to the cached id, and a null pageSize requests 12 items.
     */
    override fun fetchTagBooks(tagId: Int, userId: Int?, pageSize: Int?, channelId: String) =
        container.remote.api.getGuessYouLike(
            userId = userId ?: container.cache.getUserId(),
            tabId = tagId,
            limit = pageSize ?: 12,
            mode = channelId
        ).compose(NetworkErrorHandler.forResultModel())
            .map(ModelMapper.BOOK_LIST_MAPPER)
}
