package app.account

import api.service.BookApi
import app.api.ApiService
import app.model.BindAccount
import app.model.MessageData as BookList
import app.model.FeedItem as ChapterList
import app.model.Message
import app.model.ConfigPair as Review
import app.model.User
import app.model.UserBadge
import app.model.UserVipOwner as UserVIPInfoDetail
import app.navigation.RequestDeduplicator as CacheObserver
import app.navigation.ViewModelTransformer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.SnsModel
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepositoryImpl(
    @JvmField val container: UserSessionManager,
) : BookApi {

    /**
     * Thirty minutes, i.e. 1,800,000 ms.
     */
    @JvmField val cacheDurationMs = TimeUnit.MINUTES.toMillis(30)
    /**
     * Thirty seconds, i.e. 30,000 ms.
     */
    @JvmField val retryDelayMs = TimeUnit.SECONDS.toMillis(30)

    /**
     * Loads feedback detail for the id and maps each list entry to the domain type; the cast
     * throws ClassCastException if the service is not an ApiService.
     */
    override fun fetchReviews(id: Int): Single<List<Review?>?>? {
        return (container.api.service as ApiService)
            .feedbackDetail(id)
            .map { list -> list.map { it.toDomain() } }
            .compose(ViewModelTransformer())
    }

    /**
     * Requests the feedback list for the id with a fixed second argument of 15.
     */
    override fun fetchComments(id: Int): Single<List<ChapterList?>?>? {
        return (container.api.service as ApiService)
            .getMyFeedbackList(id, 15)
            .map { list -> list.map { it.toDomain() } }
            .compose(ViewModelTransformer())
    }

    /**
     * Runs reloadBalance on the io scheduler and emits what it returns.
     */
    override fun fetchHome(): Single<Any?>? {
        return Single.fromCallable<Any?> { container.reloadBalance() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The raw response is handed to UserUpdateHandler before the domain mapping, so the session manager
     * stores the network model, not User.
     */
    override fun fetchLatest(): Single<User?>? {
        return (container.api.service as ApiService)
            .getUserInfo()
            .doOnSuccess(UserUpdateHandler(this, 0))
            .compose(ViewModelTransformer())
            .map { it.toDomain() }
    }

    /**
     * Passes page and size plus the fixed values 15 and 1; here the domain mapping runs after
     * ViewModelTransformer.
     */
    override fun fetchBookList(page: Int, size: Int): Single<BookList?>? {
        return (container.api.service as ApiService).getMessageList(page, size, 15, 1)
            .compose(ViewModelTransformer())
            .map { it.toDomain() }
    }

    /**
     * Maps each emission of the user DAO's end stream to a domain User; the !! throws at call time
     * if end is null, and any element that is not a UserEntity throws ClassCastException.
     */
    override fun fetchSearchHistory(): Flowable<User?> {
        return container.database().userDao().end!!
            .map { (it as app.db.entity.UserEntity).toDomain() }
    }

    /**
     * Sends the feedback text, start, end and the Android release, plus one image part per byte
     * array; a null images list sends no parts, and an entry that is not a ByteArray throws
     * ClassCastException.
     */
    override fun searchBooks(content: String, start: Int, end: Int, images: List<*>?): Single<Any?>? {
        val system = android.os.Build.VERSION.RELEASE
        val api = container.api
        val parts = ArrayList<MultipartBody.Part>()
        for (bs in images.orEmpty().map { it as ByteArray }) {
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // Every image is added under the same field name feedback_image[], with a file name
            // made from the current millisecond time.
            parts.add(
                MultipartBody.Part.createFormData(
                    "feedback_image[]",
                    "${System.currentTimeMillis()}.jpg",
                    bs.toRequestBody(mediaType, 0, bs.size),
                )
            )
        }
        return (api.service as ApiService).addFeedback(
            content.toRequestBody("text/plain".toMediaTypeOrNull()),
            start,
            end,
            system,
            parts,
        ).map { it.toDomain() }
            .compose(ViewModelTransformer())
    }

    /**
     * Throws NullPointerException when the cache has no settings, before anything is written;
     * otherwise it stores the fixed value 51 under the key section.
     */
    override fun clearCache() {
        Objects.requireNonNull(container.cache.settings)
        container.cache.putInt("section", 51)
    }

    /**
     * Same as fetchSearchHistory but over the DAO's start stream, mapping each list element to a
     * User.
     */
    override fun fetchBookmarkList(): Flowable<List<User?>?> {
        return container.database().userDao().start!!
            .map { entities -> (entities as List<*>).map { (it as app.db.entity.UserEntity).toDomain() } }
    }

    fun disconnect() {
        container.clearSession()
    }

    /**
     * On success the avatar response is passed to updateAvatar before the transformer runs;
     * ignoreElement then discards the value.
     */
    override fun uploadFile(file: File): Completable? {
        val api = container.api
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
        val request = (api.service as ApiService).uploadAvatar(body)
            .doOnSuccess { container.updateAvatar(it) }
            .compose(ViewModelTransformer())
        return request.ignoreElement()
    }

    /**
     * Null becomes an empty nickname; NickUpdater runs only after the request completes, and this
     * call skips ViewModelTransformer.
     */
    override fun downloadFile(nick: String?): Completable? {
        val api = container.api
        val request = (api.service as ApiService).updateNickname(nick ?: "")
        return request.ignoreElement()
            .doOnComplete { NickUpdater(this, nick ?: "").run() }
    }

    /**
     * Unlike fetchLatest, the transformer runs before AccountSaver, so the saver receives the
     * transformed response.
     */
    override fun fetchAuthorInfo(): Single<BindAccount?>? {
        return (container.api.service as ApiService).getSnsDetail()
            .compose(ViewModelTransformer())
            .doOnSuccess(AccountSaver(this, 1))
            .map { it.toDomain() }
    }

    override fun submitFeedback(token: String?, platform: String?): Completable? {
        val api = container.api
        val params = mutableMapOf<String, String>(
            "sns_platform" to (platform ?: ""),
        )
        // Google sends the token as code and any other platform as access_token; e.g. a null
        // platform and token t gives sns_platform "" and access_token t.
        if (platform == "google") {
            params["code"] = token ?: ""
        } else {
            params["access_token"] = token ?: ""
        }
        val request = (api.service as ApiService).bindSns(params)
        return request.ignoreElement()
    }

    override fun deleteBook(id: String): Completable? =
        (container.api.service as ApiService).cancelSns(SnsModel(id)).ignoreElement()

    /**
     * Sends the ids as one batch request and maps the answer to Message.
     */
    override fun fetchBooksByIdList(ids: IntArray): Single<Message?>? {
        return (container.api.service as ApiService).batchDeleteMessage(
            BatchMessageModel(ids),
        ).compose(ViewModelTransformer())
            .map { it.toDomain() }
    }

    /**
     * Caches the raw response before mapping; e.g. user 42 gives the key vip_detail_info:user:42.
     * This method does not invalidate user_detail_vip_info.
     */
    override fun fetchRecommendInfo(): Single<UserVIPInfoDetail?>? {
        val cacheKey = "vip_detail_info:user:${container.userId()}"
        return container.api.getVipDetail()
            .compose(ViewModelTransformer())
            .doOnSuccess { container.cache.saveVipOwner(cacheKey, it) }
            .map { mappers.ModelMappers.toUserVipOwner(it) }
    }

    override fun fetchCoinInfo(): Single<UserVIPInfoDetail?>? {
        return container.api
            .getVipDetail()
            // The VIP-info observers (observeVipInfoCache) re-read the cache once it is rewritten.
            .doOnSuccess { container.cache.saveVipOwner("vip_detail_info:user:${container.userId()}", it); CacheObserver.invalidate("user_detail_vip_info") }
            .map { mappers.ModelMappers.toUserVipOwner(it) }
            .compose(ViewModelTransformer())
    }

    /**
     * Maps the notification response to UserBadge without ViewModelTransformer.
     */
    override fun fetchNovelInfo(): Single<UserBadge?>? {
        return (container.api.service as ApiService).getNotification()
            .map { it.toDomain() }
    }

    /**
     * Loads through fetchOnce under user_detail_vip_info; the loader returns null when no VIP
     * owner is cached for the current user.
     */
    fun observeVipInfoCache(): Flowable<UserVIPInfoDetail?> =
        CacheObserver.fetchOnce("user_detail_vip_info") {
            // This key must match the one written by fetchRecommendInfo and fetchCoinInfo.
            val key = "vip_detail_info:user:${container.userId()}"
            container.cache.getVipOwner(key)?.let { mappers.ModelMappers.toUserVipOwner(it) }
        }


}
