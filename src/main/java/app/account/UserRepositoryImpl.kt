package app.account

import api.service.BookApi
import app.api.ApiService
import app.data.DatabaseHolder
import app.model.BindAccount
import app.model.BookList
import app.model.ChapterList
import app.model.Message
import app.model.Review
import app.model.User
import app.model.UserBadge
import app.model.UserVIPInfoDetail
import app.settings.AppSettings
import app.transform.CacheObserver
import app.navigation.ViewModelTransformer
import com.tencent.mmkv.MMKV
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.SnsModel
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements BookApi on top of the session manager's api service, database and cache. Most calls
 * cast the service to ApiService and so need that concrete type.
 */
class UserRepositoryImpl(
    val container: UserSessionManager,
) : BookApi {

    /**
     * 30 minutes in milliseconds, 1,800,000.
     */
    val cacheDurationMs = TimeUnit.MINUTES.toMillis(30)
    /**
     * 30 seconds in milliseconds, 30,000.
     */
    val retryDelayMs = TimeUnit.SECONDS.toMillis(30)

    override fun fetchReviews(id: Int): fi.q_2<List<Review>> {
        return (container.api.service as ApiService)
            .getReviews(id)
            .m { list -> list.map { it.toDomain() } }
            .c(ViewModelTransformer.single)
    }

    /**
     * Passes a fixed 15 as the second getChapterList argument.
     */
    override fun fetchComments(id: Int): fi.q_2<List<ChapterList>> {
        return (container.api.service as ApiService)
            .getChapterList(id, 15)
            .m { list -> list.map { it.toDomain() } }
            .c(ViewModelTransformer.single)
    }

    override fun fetchHome(): fi.q_2<*> {
        return ui.b_2 { container.reloadBalance() }
            .s(cj.a_2.c)
    }

    /**
     * The raw response is handed to saveUser before the domain mapping, so the session manager
     * stores the network model, not User.
     */
    override fun fetchLatest(): fi.q_2<User> {
        return (container.api.service as ApiService)
            .getUser()
            .g { container.saveUser(it) }
            .c(ViewModelTransformer.single)
            .m { it.toDomain() }
    }

    /**
     * The trailing 15 and 1 are fixed arguments, whatever the page and size are.
     */
    override fun fetchBookList(page: Int, size: Int): fi.q_2<BookList> {
        return (container.api.service as ApiService).getBookList(page, size, 15, 1)
            .c(ViewModelTransformer.single)
            .m { it.toDomain() }
    }

    /**
     * Reads the user from the local userDao rather than the network.
     */
    override fun fetchSearchHistory(): fi.e_2<User> {
        return ((container.database.holder as DatabaseHolder).db as AppDatabase).userDao()
            .observeUser()
            .c { it.toDomain() }
    }

    /**
     * Sends content as text/plain, the OS release string and one "feedback_image[]" part per
     * image. Part names come from currentTimeMillis, so images added in the same millisecond share
     * a name.
     */
    override fun searchBooks(content: String, start: Int, end: Int, images: List<ByteArray>): fi.q_2<*> {
        val system = android.os.Build.VERSION.RELEASE
        val api = container.api
        val parts = ArrayList<MultipartBody.Part>()
        for (bs in images) {
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            parts.add(
                MultipartBody.Part.createFormData(
                    "feedback_image[]",
                    "${System.currentTimeMillis()}.png",
                    bs.toRequestBody(mediaType, 0, bs.size),
                )
            )
        }
        return (api.service as ApiService).submitFeedback(
            content.toRequestBody("text/plain".toMediaTypeOrNull()),
            start,
            end,
            system,
            parts,
        ).m { it.toDomain() }
            .c(ViewModelTransformer.single)
    }

    /**
     * The cast fails before the MMKV write when the cache settings is not an AppSettings.
     */
    override fun clearCache() {
        Objects.requireNonNull(container.cache.settings as AppSettings)
        MMKV.g().h("section", 51)
    }

    override fun fetchBookmarkList(): fi.e_2<List<User>> {
        return ((container.database.holder as DatabaseHolder).db as AppDatabase).userDao()
            .observeUsers()
            .c { entities -> entities.map { it.toDomain() } }
    }

    fun disconnect() {
        container.clearSession()
    }

    /**
     * The avatar goes up as the "avatar" part, named after the file. The response is given to
     * updateAvatar.
     */
    override fun uploadFile(file: File): fi.a_2 {
        val api = container.api
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
        val request = (api.service as ApiService).uploadAvatar(body)
            .g { container.updateAvatar(it) }
            .c(ViewModelTransformer.single)
        return pi.d_2(request)
    }

    override fun downloadFile(nick: String): fi.a_2 {
        val api = container.api
        // The container's nickname is set from the argument, not from the response.
        val request = (api.service as ApiService).updateNick(nick)
        return pi.d_2(request)
            .d { container.updateNick(nick) }
            .c()
    }

    override fun fetchAuthorInfo(): fi.q_2<BindAccount> {
        return (container.api.service as ApiService).getBindAccount()
            .c(ViewModelTransformer.single)
            .g { container.saveBindAccount(it) }
            .m { it.toDomain() }
    }

    override fun submitFeedback(token: String, platform: String): fi.a_2 {
        val api = container.api
        val params = mutableMapOf<String, String>(
            "sns_platform" to platform,
        )
        // The comparison is case-sensitive. Only "google" sends the token as "code"; every other
        // platform sends it as "access_token".
        if (platform == "google") {
            params["code"] = token
        } else {
            params["access_token"] = token
        }
        val request = (api.service as ApiService).bindSns(params)
        return pi.d_2(request)
            .c()
    }

    override fun deleteBook(id: String): fi.a_2 =
        pi.d_2((container.api.service as ApiService).unbindSns(SnsModel(id))).c()

    override fun fetchBooksByIdList(ids: IntArray): fi.q_2<Message> {
        return (container.api.service as ApiService).sendBatchMessage(
            BatchMessageModel(ids),
        ).c(ViewModelTransformer.single)
            .m { it.toDomain() }
    }

    override fun fetchRecommendInfo(): fi.q_2<UserVIPInfoDetail> {
        // This per-user key must match the one read in observeVipInfoCache, or cached VIP info is
        // never found.
        val cacheKey = "vip_detail_info:user:${container.userId()}"
        return container.api.getVipDetail()
            .c(ViewModelTransformer.single)
            .g { container.cache.saveVipOwner(cacheKey, it) }
            .m { androidx.compose.ui.platform.a0_2.o0(it) }
    }

    /**
     * Writes the same cache key as fetchRecommendInfo, but applies the transformer after the
     * mapping instead of before the cache write.
     */
    override fun fetchCoinInfo(): fi.q_2<UserVIPInfoDetail> {
        return container.api
            .getVipDetail()
            .g { container.cache.saveVipOwner("vip_detail_info:user:${container.userId()}", it) }
            .m { androidx.compose.ui.platform.a0_2.o0(it) }
            .c(ViewModelTransformer.single)
    }

    override fun fetchNovelInfo(): fi.q_2<UserBadge> {
        // Unlike the other calls, no ViewModelTransformer is applied here.
        return (container.api.service as ApiService).getUserBadge()
            .m { it.toDomain() }
    }

    /**
     * Yields nothing to map when no VIP detail has been cached for the current user id.
     */
    fun observeVipInfoCache(): fi.e_2<UserVIPInfoDetail> =
        CacheObserver.observe("user_detail_vip_info") {
            val key = "vip_detail_info:user:${container.userId()}"
            container.cache.getVipOwner(key)?.let { androidx.compose.ui.platform.a0_2.o0(it) }
        }


}
