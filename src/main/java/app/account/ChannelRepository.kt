/*
 * Serves the tag list and the tag books for TagApi. The tag list comes from a StoreRecommendLoader
 * that is given this repository. It emits on the io scheduler, and each batch is mapped to
 * StoreRecommend. The tag books come from one remote call that passes through ViewModelTransformer
 * and then the book-list mapper.
 */
package app.account

import api.service.TagApi
import mappers.ModelMappers
import app.model.Book
import app.model.StoreRecommend
import app.navigation.ViewModelTransformer
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Single
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChannelRepository(@JvmField val container: UserSessionManager) : TagApi {

    /**
     * Five minutes in milliseconds, which is 300,000.
     */
    @JvmField val cacheDuration = TimeUnit.MINUTES.toMillis(5)
    /**
     * Zero seconds, so 0 ms.
     */
    @JvmField val retryDelay = TimeUnit.SECONDS.toMillis(0)

    /**
     * BUFFER keeps every emitted batch until downstream takes it. The models in a batch are mapped
     * one by one, so an empty batch gives an empty list.
     */
    override fun fetchTagList(userId: Int?, forceRefresh: Boolean, mode: Int): Flowable<List<StoreRecommend?>?> =
        Flowable.create(StoreRecommendLoader(userId, this, forceRefresh, mode), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { blocks: List<StoreRecommendModel> -> blocks.map { ModelMappers.toStoreRecommend(it) } }

    /**
     * A null section falls back to the cached one, and a null pageSize requests 12 items.
     */
    override fun fetchTagBooks(tagId: Int, userId: Int?, pageSize: Int?, channelId: String): Single<List<Book?>?> =
        container.remote.api.getGuessYouLike(
            sex = userId ?: container.cache.getSection(),
            offset = tagId,
            limit = pageSize ?: 12,
            channelId = channelId
        ).compose(ViewModelTransformer())
            .map { @Suppress("UNCHECKED_CAST") (ResultMapper.BOOK_LIST_MAPPER.apply(it) as List<Book?>) }
}
