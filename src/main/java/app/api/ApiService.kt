/*
 * Declares the Retrofit contract for the app's HTTP backend. Each method maps one endpoint path
 * and its arguments onto a request, and Retrofit builds the implementation at runtime. Arguments
 * travel as query strings, form-encoded fields, multipart parts or a converter-serialized body,
 * chosen per method by its annotations. Results come back as q_2, the alias imported for
 * io.reactivex.Single, or as a_2, the alias for io.reactivex.Completable, so a request is sent
 * only when the caller subscribes. The interface holds no state and sets no call order of its own.
 */
package app.api

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindDeviceModel
import com.elritix.data.network.model.BookEndRelationModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.LibraryBookModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PopupActListModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RetainPaymentModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShareUnlockMessageDataModel
import com.elritix.data.network.model.ShareUnlockMessageModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel
import io.reactivex.Completable as a_2
import io.reactivex.Single as q_2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths without a leading slash resolve relative to the base URL given to Retrofit, while those
 * starting with /v1/ resolve from the host root. The two forms reach the same place only when that
 * base URL has no path of its own.
 */
interface ApiService {
    /**
     * The sex argument is sent as the section query parameter. Offset and limit page through
     * results: offset 20 with limit 10 asks for items 21 to 30.
     */
    @GET("v1/index.guessyoulike")
    fun getGuessYouLike(
        @Query("section") sex: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channelId: String
    ): q_2<List<BookModel>>

    @GET("v1/recommend.get_vip_list")
    fun getVipRecommendList(): q_2<List<StoreRecommendModel>>

    @GET("v1/recommend.get_more")
    fun getMoreRecommend(
        @Query("tj_id") id: String,
        @Query("section") section: Int
    ): q_2<StoreRecommendModel>

    @GET("v1/recommend.index2")
    fun getIndexRecommend(
        @Query("section") section: Int,
        @Query("new_user") isNewUser: Int
    ): q_2<List<StoreRecommendModel>>

    @GET("v1/sign.continued2")
    fun getContinuedSignRecommend(
        @Query("section") section: Int,
        @Query("ads") ads: Int
    ): q_2<DialogRecommendModel>

    @GET("v1/recommend.get")
    fun getRecommend(
        @Query("app_page") appPage: String,
        @Query("section") section: Int,
        @Query("num") num: Int?
    ): q_2<Recommend2Model>

    /**
     * Typing the result as q_2<Any> emits whatever the converter parses without a model, so
     * callers act only on success or error.
     */
    @GET("v1/firebase.upload_id")
    fun uploadFirebaseId(@Query("push_id") pushId: String): q_2<Any>

    /**
     * Hits the same endpoint as syncBookshelfWithResult. This variant lets the converter parse the
     * reply into an untyped value.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): q_2<Any>

    /**
     * Emits the raw OkHttp ResponseBody instead of a parsed model, so the subscriber must read and
     * close it itself.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelfWithResult(@Body body: RequestBody): q_2<ResponseBody>

    /**
     * Shares its endpoint with saveBookshelf and differs only in the type of order. A Float is
     * written with its toString form, so 3f goes out as order=3.0, while the Long version sends
     * order=3. order_file is a Float in both.
     */
    @GET("v1/bookshelf.save")
    fun saveBookshelfFloat(
        @Query("tid") id: String,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Float,
        @Query("order_file") orderFile: Float,
        @Query("parent_tid") parentTid: String
    ): q_2<MessageModel>

    @GET("v1/bookshelf.save")
    fun saveBookshelf(
        @Query("tid") id: String,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Long,
        @Query("order_file") orderFile: Float,
        @Query("parent_tid") parentTid: String
    ): q_2<MessageModel>

    /**
     * Returns the unparsed body, leaving decoding to the caller, as syncBookshelfWithResult does.
     */
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(@Query("mode") mode: Int): q_2<ResponseBody>

    /**
     * The reply is a map from string keys to lists of shelf entries, paged by limit and offset in
     * that argument order.
     */
    @GET("v1/bookshelf.lists")
    fun getBookshelfList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): q_2<Map<String, List<LibraryBookModel>>>

    @POST("v1/readlog.save")
    fun saveReadLog(@Body log: ReadLogModel): q_2<Any>

    @GET("v1/readlog.get")
    fun getReadLog(@Query("book_id") bookId: Int): q_2<ReadLogModel>

    /**
     * Unlike the offset-based lists, this call passes a next_id string plus a limit and receives a
     * PaginationModel of log entries.
     */
    @GET("v1/readlog.pull")
    fun pullReadLog(
        @Query("next_id") nextId: String,
        @Query("limit") limit: Int
    ): q_2<PaginationModel<ReadLogItemModel>>

    @POST("v1/readlog.delete")
    fun deleteReadLog(@Body readLogBody: HistoryCloudDelete): q_2<MessageModel>

    @POST("v1/readlog.batchsave")
    fun batchSaveReadLog(@Body body: HistoryCloudSave): q_2<MessageModel>

    @GET("v1/version.update_tips")
    fun getUpdateTips(): q_2<AppVersionNewModel>

    /**
     * Sent as an application/x-www-form-urlencoded body. Retrofit URL-encodes the nickname, so
     * spaces and non-ASCII characters are escaped rather than rejected.
     */
    @FormUrlEncoded
    @POST("v1/user.nick")
    fun updateNickname(@Field("nickname") nickname: String): q_2<Any>

    @GET("/v1/user.snsdetail")
    fun getSnsDetail(): q_2<BindAccountModel>

    @POST("/v1/user.snscancel")
    fun cancelSns(@Body bindSns: SnsModel): q_2<Any>

    /**
     * Each map entry becomes its own URL-encoded query parameter, and an empty map adds nothing to
     * the URL.
     */
    @GET("v1/user.bindsns")
    fun bindSns(@QueryMap data: Map<String, String>): q_2<Any>

    /**
     * Named parts that are not RequestBody, such as the page_url String, pass through the
     * converter registered for request bodies. The unnamed file part must already carry its own
     * name and headers, as a MultipartBody.Part does.
     */
    @Multipart
    @POST("v1/report.error_submit")
    fun submitErrorReport(
        @Part("content") content: RequestBody,
        @Part("page_url") url: String,
        @Part file: MultipartBody.Part
    ): q_2<MessageModel>

    /**
     * Each element of the file list is added as a separate part, so an empty list sends only the
     * four named parts.
     */
    @Multipart
    @POST("v1/feedback.add")
    fun addFeedback(
        @Part("feed_content") content: RequestBody,
        @Part("parent_id") parentId: Int,
        @Part("feed_class") feedClass: Int,
        @Part("system") system: String,
        @Part file: List<MultipartBody.Part>
    ): q_2<MessageModel>

    @GET("v1/feedback.my_feedback_list")
    fun getMyFeedbackList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): q_2<List<UserFeedModel>>

    @GET("v1/user.info")
    fun getUserInfo(): q_2<UserModel>

    @GET("v1/user.userCenterMotionMenu")
    fun getUserCenterMotionMenu(): q_2<List<MotionMenuModel>>

    @POST("v1/user.auto_register")
    fun autoRegister(@Body body: AuthUuidModel): q_2<AuthModel>

    /**
     * Like bindSns, the map spreads into individual query parameters, but the reply is parsed into
     * an AuthModel.
     */
    @GET("v1/user.sns")
    fun getSnsInfo(@QueryMap data: Map<String, String>): q_2<AuthModel>

    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): q_2<UploadAvatarModel>

    @GET("v1/user.cost_list")
    fun getCostList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): q_2<List<CostBookModel>>

    /**
     * Lists cost entries for a single book, paged by offset and limit like getCostList.
     */
    @GET("v1/user.cost_detail")
    fun getCostDetail(
        @Query("book_id") bookId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): q_2<List<CostDetailModel>>

    @GET("v1/user.charge")
    fun getPurchaseHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): q_2<List<PurchaseDetailModel>>

    @GET("v1/user.surplus")
    fun getBalance(): q_2<BalanceModel>

    @GET("v1/user.premium")
    fun getPremiumList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): q_2<List<PremiumModel>>

    @GET("v1/charge.list")
    fun getChargeList(@QueryMap data: Map<String, String>): q_2<PurchaseWithBannerModel>

    @GET("v1/charge.channel_pay_list")
    fun getChannelPayList(@QueryMap data: Map<String, String>): q_2<PaymentChannelsPayListModel>

    /**
     * Both identifiers are Ints, so callers holding String ids must convert them before the call.
     */
    @GET("v1/share.info")
    fun getShareInfo(
        @Query("share_type") shareType: Int,
        @Query("target_id") targetId: Int
    ): q_2<ShareInfoModel>

    /**
     * The map goes out as a converter-serialized request body, not as form fields. The same holds
     * for chargeHuawei and adConvert.
     */
    @POST("v1/charge.google")
    fun chargeGoogle(@Body data: Map<String, String>): q_2<RechargeSuccessModel>

    @POST("v1/charge.huawei")
    fun chargeHuawei(@Body data: Map<String, String>): q_2<RechargeSuccessModel>

    /**
     * Both values are Strings, so the caller picks the exact text sent for privilege_info.
     */
    @GET("v1/charge.vip_list")
    fun getVipList(
        @Query("channel_code") channel: String,
        @Query("privilege_info") isPrivilegeInfo: String
    ): q_2<UserVIPInfoDetailModel>

    @GET("v1/charge.info_by_product_id")
    fun getProductInfo(@QueryMap data: Map<String, String>): q_2<PurchaseProductModel>

    @GET("v1/myvip.detail")
    fun getMyVipInfo(): q_2<UserVipOwnerModel>

    @GET("v1/ads.list_new")
    fun getAdsList(@Query("book_id") bookId: Int): q_2<AdsConfigsModel>

    @GET("v1/ads.unlogin_list_new")
    fun getAdsUnloginList(): q_2<AdsConfigsModel>

    @GET("v1/popup.adsense")
    fun requestPopUpList(@Query("pop_position") position: Int): q_2<ActOperationListModel>

    @GET("v1/notification.usercenter")
    fun getNotification(): q_2<UserBadgeModel>

    @GET("v1/welfare.daily_new")
    fun getDailyReward(): q_2<BenefitsModel>

    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body data: WelfareReceiveModel): q_2<MessageModel>

    @GET("v1/share.video_info")
    fun getVideoShareInfo(
        @Query("share_type") shareType: Int,
        @Query("target_id") targetId: Int
    ): q_2<ShareInfoModel>

    /**
     * Returns a_2, so the response body is discarded. The caller sees completion on a successful
     * status and an error otherwise.
     */
    @POST("/v1/report.ad_convert")
    fun adConvert(@Body data: Map<String, String>): a_2

    @FormUrlEncoded
    @POST("v1/task.finish")
    fun getIncentiveRewards(@Field("id") id: Int): q_2<MessageModel>

    /**
     * book_id and chapter_id fill the path segments: 12 and 345 request v1/chapter2/12/345.
     * auto_subscribe is an Int flag rather than a Boolean.
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapter2(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") isAutoSubscribe: Int
    ): q_2<ChapterDetailNewModel>

    /**
     * A null spreadShield omits spread_shield from the query, while a set value is sent as true or
     * false.
     */
    @GET("v1/chapter.ordered")
    fun getOrderedChapters(
        @Query("book_id") bookId: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): q_2<BookSubscriptionModel>

    /**
     * The book id goes into the path, while sort and the optional spread_shield follow the same
     * query rules as getOrderedChapters.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapters(
        @Path("book_id") bookId: Int,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): q_2<SimpleBookCatalogModel>

    @GET("v1/book.show")
    fun getBook(@Query("book_id") bookId: Int): q_2<BookModel>

    /**
     * Sends the BookBatchModel as a body and receives a list of books, so several books are
     * fetched in one round trip instead of calling getBook per id.
     */
    @POST("v1/book.batch")
    fun getBookBatch(@Body data: BookBatchModel): q_2<List<BookModel>>

    /**
     * is_html is passed as an Int flag alongside the usual type, offset and limit paging.
     */
    @GET("v1/messagecenter.listByType")
    fun getMessageList(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_html") isHtml: Int
    ): q_2<MessageDataModel>

    @POST("v1/messagecenter.batchDelete")
    fun batchDeleteMessage(@Body data: BatchMessageModel): q_2<MessageModel>

    @GET("v1/share.user_unlock_balance")
    fun userUnlockBalance(): q_2<ShareUnlockMessageDataModel>

    @FormUrlEncoded
    @POST("v1/share.unlock")
    fun shareUnlock(@Field("chapter_id") chapterId: String): q_2<ShareUnlockMessageModel>

    /**
     * Book and chapter ids are form fields typed as Strings here, unlike the Int ids used by the
     * chapter GET calls. cancelLike takes the same pair.
     */
    @FormUrlEncoded
    @POST("v1/chapter.like")
    fun like(@Field("book_id") bookId: String, @Field("chapter_id") chapterId: String): q_2<Any>

    @FormUrlEncoded
    @POST("v1/chapter.cancel_like")
    fun cancelLike(@Field("book_id") bookId: String, @Field("chapter_id") chapterId: String): q_2<Any>

    /**
     * opc_id and to_stay_recharge_id may be null. Retrofit leaves null form fields out of the
     * body, so one call covers orders with and without them, and every other field is always sent.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("order_type") orderType: Int,
        @Field("book_id") bookId: String,
        @Field("section") section: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("opc_id") opcId: Int?,
        @Field("to_stay_recharge_id") toStayRechargeId: Int?
    ): q_2<PaymentOrderModel>

    @GET("v1/popup.list")
    fun getPopUpList(): q_2<PopupActListModel>

    @GET("v1/user.action_dialog")
    fun getUserActionDialog(): q_2<com.elritix.data.useraction.network.model.UserActionDialogDataModel>

    @GET("v1/version.system_switch")
    fun getSystemSwitch(): q_2<ReaderWelfareCenterModel>

    @GET("v1/charge.toStayPopup")
    fun getRetainPayment(): q_2<RetainPaymentModel>

    /**
     * The distination argument is sent as distinct_id. All four values are non-null Strings, so an
     * unavailable id still has to be passed as some string.
     */
    @GET("v1/report.app_id")
    fun reportAppId(
        @Query("gaid") gaid: String,
        @Query("oaid") oaid: String,
        @Query("distinct_id") distination: String,
        @Query("from_channel") fromChannel: String
    ): q_2<MessageModel>

    /**
     * The hyphenated field name new-device-uuid is sent as written, URL-encoded if needed.
     */
    @FormUrlEncoded
    @POST("/v1/user.bind_device_number")
    fun bindDeviceNumber(@Field("new-device-uuid") uuid: String): q_2<BindDeviceModel>

    /**
     * A List argument repeats the field once per element, so ["7", "9"] becomes
     * book_ids[]=7&book_ids[]=9 with the brackets percent-encoded. An empty list sends no
     * book_ids[] field at all.
     */
    @FormUrlEncoded
    @POST("v1/bookshelf.checkExists")
    fun checkExists(@Field("book_ids[]") bookIds: List<String>): q_2<Map<String, List<String>>>

    @GET("v1/book.end_relation")
    fun getEndRelation(@Query("book_id") bookId: Int): q_2<BookEndRelationModel>

    @GET("v1/feedback.detail")
    fun feedbackDetail(@Query("feed_id") feedId: Int): q_2<List<FeedDetailModel>>

    @GET("v1/channel.list")
    fun getChannelList(): q_2<PaymentChannelsModel>

    @GET("v1/sign.continued_list")
    fun continuedSignListNew(): q_2<WelfareSignModel>

    /**
     * Uses a different endpoint and model from pickDailyPremium2, which returns
     * VipDailyRewardsModel instead of DailyRewardsModel.
     */
    @GET("v1/vip.pick_daily_premium")
    fun pickDailyPremium(): q_2<DailyRewardsModel>

    @GET("v1/vip.pick_daily_premium2")
    fun pickDailyPremium2(): q_2<VipDailyRewardsModel>
}
