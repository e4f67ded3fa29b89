package mappers

import app.model.BadgeItem
import app.model.Book
import app.model.Channel
import app.model.StoreNavigation
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.TopTag
import app.model.Topic
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreRecommendModel
import prefs.AppPrefs
import app.model.FeedItem
import com.elritix.data.network.model.UserFeedModel
import app.model.MotionMenu
import app.model.PaymentChannel
import app.model.PurchaseProduct
import app.model.ReadLogItem
import app.model.ReaderWelfare
import app.model.ShareUnlockMessageData
import app.model.UserVipOwner
import app.model.VideoInfo
import app.model.VideoUrl
import com.elritix.common.exception.ErrorModel
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ShareUnlockMessageDataModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VideoInfoModel
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.HttpException

/** The app's mappers: server errors to their code and description, network models to domain models. */
object ModelMappers {
    /**
     * Built on first use and shared by every errorModel call; it has no custom adapters, so
     * ErrorModelJsonAdapter gets only Moshi's built-in ones.
     */
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * The code and description of a failed call: the server's own for an HTTP error with an error
     * body, -1 for a connection failure, -2 for anything else.
     */
    @JvmStatic
    fun errorModel(error: Throwable): ErrorModel = when (error) {
        is HttpException -> try {
            // Peeked, not read: callers map the same error more than once.
            error.response()?.errorBody()?.source()?.peek()?.readUtf8()?.let { ErrorModelJsonAdapter(moshi).fromJson(it) }
        } catch (e: Exception) {
            // A body that fails to read or parse lands here. The elvis below turns this, like an
            // absent body or a null parse, into -2 "UNKNOWN SYSTEM ERROR". Branches are tried top
            // down and the first match wins, so an HttpException never reaches the IOException
            // branch. For example, a socket timeout gives -1, and IllegalStateException("x") gives
            // -2 with "x".
            null
        } ?: ErrorModel(-2, "UNKNOWN SYSTEM ERROR")
        is app.error.CodedException -> ErrorModel(error.code, error.description)
        is IOException -> ErrorModel(-1, "SERVER CONNECTION FAILED")
        else -> ErrorModel(-2, error.message ?: "UNKNOWN ERROR")
    }

    /**
     * The web hosts that the offline H5 packages serve under a name: a "."-led domain names its
     * own host ("." dropped), any other name the API server's host.
     */
    @JvmStatic
    fun offlineHosts(key: String): Collection<String> =
        if (key.startsWith(".")) listOf(key.substring(1))
        else listOfNotNull(android.net.Uri.parse(core.H5Config.baseUrl.ifEmpty { System.getProperty("api.base.url") ?: "" }).host)

    /**
     * Copies every field unchanged and by position, so the order here must follow UserVipOwner's
     * constructor.
     */
    @JvmStatic
    fun toUserVipOwner(m: UserVipOwnerModel) = UserVipOwner(
        m.desc, m.opening, m.expiryTime, m.autoRenewing, m.skuId, m.purchaseToken, m.platform,
        m.memberH5, m.memberPrivilegeH5, m.memberDesc, m.vipType, m.isHasActive, m.subscript
    )

    /**
     * The visibility flag, message, multiparty flag and unread count pass through exactly as the
     * server sent them.
     */
    @JvmStatic
    fun toBadgeItem(m: BadgeItemModel) = BadgeItem(m.show, m.message, m.multiparty, m.unreadNum)

    /**
     * Copies the menu entry's link, icon, title and display settings in the order of MotionMenu's
     * constructor.
     */
    @JvmStatic
    fun toMotionMenu(m: MotionMenuModel) =
        MotionMenu(m.deepLink, m.icon, m.id, m.title, m.position, m.showType, m.showValue, m.showColor)

    /**
     * A positional copy: the badge color and text come first because PaymentChannel's constructor
     * takes them first.
     */
    @JvmStatic
    fun toPaymentChannel(m: PaymentChannelModel) = PaymentChannel(
        m.badgeColor, m.badgeText, m.channelCode, m.channelId, m.channelName, m.channelScale,
        m.currencyCode, m.paymentType, m.paymentLogo, m.countryCode, m.opcId
    )

    /**
     * A missing share-unlock block gives a null welfare entry, while the balance is copied as it
     * is.
     */
    @JvmStatic
    fun toShareUnlockMessageData(m: ShareUnlockMessageDataModel) = ShareUnlockMessageData(
        m.userShareUnlockBalance, m.shareUnlock?.let { ReaderWelfare(it.deepLink, it.isOpen) }
    )

    /** A reading-history entry; whether the book is on the shelf is not part of the server's answer. */
    @JvmStatic
    fun toReadLogItem(m: ReadLogItemModel) = ReadLogItem(
        m.bookId, m.bookName, m.chapterId, m.chapterTitle, m.chapterCode, m.position, m.readTime,
        m.bookCover?.vert ?: "", m.sectionId, m.lastChapterId, m.lastChapterCode, m.lastChapterTitle, false
    )

    /**
     * Only the default video URL is kept, and an absent URL block leaves the VideoUrl null.
     */
    @JvmStatic
    fun toVideoInfo(m: VideoInfoModel) =
        VideoInfo(m.bookId, m.chapterId, m.videoCover, m.videoId, m.videoUrl?.let { VideoUrl(it.default) })

    /** A top-up product; the server sends its type as a numeric string. */
    @JvmStatic
    fun toPurchaseProduct(m: PurchaseProductModel) = PurchaseProduct(
        m.id, m.name, m.premium, m.priceValue, m.first, m.currencyCode, m.type.toIntOrNull() ?: 0,
        m.badgeText, m.badgeColor, m.isOpenVip, m.vipPremium, m.prize, m.coinNum, m.premiumNum,
        m.isActivity, m.expiryTime, m.currentTime, m.isNewUserEvent
    )
    /** Price text of [price] in [currency], as [Float.toPriceText] writes it. */
    @JvmStatic
    fun formatPrice(price: Float, currency: String): String = price.toPriceText(currency)

    /** Index of the first element of [list] that [predicate] accepts, or -1. */
    @JvmStatic
    fun <T> indexOfFirst(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirst(predicate)

    /** A feedback of the user's; its status is the reply count, and liked marks a new reply. */
    @JvmStatic
    fun toFeedItem(m: UserFeedModel) = FeedItem(
        m.feedId, m.userNick, m.userAvatar, m.feedContent, m.feedPubtime, m.feedTimeSeconds, m.feedType,
        m.feedTypeContent, m.feedImages, m.replyNum, m.hasNewReply
    )

    /** A book; the server's update time is also its latest-chapter time. */
    @JvmStatic
    fun toBook(m: BookModel) = Book(
        m.id, m.sectionId, m.userId, m.name, m.authorName, m.label, m.intro, m.shortIntro, m.tags, m.updateTime,
        m.chapterCount, m.lastChapterId, m.lastChapterCode, m.lastChapterTitle, m.wordCount, m.status, m.className,
        m.subclassName, m.wholeSubscribe, m.voteNumber, m.readNumber, m.badgeText, m.evaluation,
        m.cover?.let(AppPrefs::toImage), m.updateTime, false, m.score, m.bookTag, m.createTime, m.copyright,
        m.isOriginal, m.ageClass, m.author?.authorHomeLink ?: "", m.totalPv
    )

    /** A home block with its books, topics, banners, channels, tags and navigation entries. */
    @JvmStatic
    fun toStoreRecommend(m: StoreRecommendModel) = StoreRecommend(
        m.name, m.subtitle, m.books.map(::toBook), m.topics.map { Topic(it.id, it.name, it.desc, it.link, it.image, it.popPosition) },
        m.type, m.limitTime, m.posId,
        m.banners.map { StoreRecommendBanner(it.id, it.dataType, it.title, it.desc, it.appLink, it.img, it.popPosition, it.eventId, it.groupId) },
        null, null, m.actionName, m.action, m.discountTime, m.nextId,
        m.channels.map { Channel(it.appLink, it.channelId, it.channelName, it.img) },
        m.topTags.map { TopTag(it.appLink, it.tagName) },
        m.navigations.map { StoreNavigation(it.title, it.url, it.icon, it.appLink, action = it.action) }
    )

    /** The popup and payment-result recommendation (ActOperationRepository, payment results). */
    @JvmStatic
    fun toDialogRecommend(m: com.elritix.data.network.model.DialogRecommendModel) = app.model.DialogRecommend(
        m.result?.let { app.model.PaymentMessage(it.code, it.desc, it.message, it.coin, it.premium, it.orderType, it.orderPrice) },
        m.banner?.let { app.model.DialogRecommendBanner(it.url, it.title, it.imageUrl) },
        m.recommends?.let { toStoreRecommend(it) },
        m.event?.let { e ->
            app.model.DialogEventList(e.name, e.eventList.map {
                // Each event becomes a DialogEvent in the server's order. An absent event block
                // leaves the whole event list null, whereas the prize list below is always mapped.
                app.model.DialogEvent(it.prizeId, it.prizeName, it.prizeCondition, it.rewardValue, it.validDay, it.prizeStatus, it.desc, it.eventId, it.img)
            })
        },
        m.firstOpenTips, m.openTips, m.upgradeSuccessTips, m.isFirstOpen, m.signTips,
        m.prizeList.map { app.model.PrizeItem(it.icon, it.number, it.type, it.validDay) }
    )

    /**
     * The embedded data goes through toDialogRecommend, so a payment result carries the same
     * result, banner, recommendation and prize mapping as a popup.
     */
    @JvmStatic
    fun toPaymentResult(m: com.elritix.data.network.model.PaymentResultModel) =
        app.model.PaymentResult(m.code, m.message, toDialogRecommend(m.data), m.purchaseToken, m.skuId)

    /** An episode of book [bookId] from the simple chapter list; the list carries no code, sequence, words or time. */
    @JvmStatic
    fun toChapter(m: com.elritix.data.network.model.SimpleChapterModel, bookId: Int) =
        app.model.Chapter(m.id, bookId, m.title, m.vip, price = m.price, videoInfo = m.videoInfo?.let { toVideoInfo(it) })

    /** The book's purchase state: the chapters bought in the window and until when. */
    @JvmStatic
    fun toChapterPurchase(m: com.elritix.data.network.model.BookSubscriptionModel) = app.model.ChapterPurchase(
        m.chapterIds, m.freeLimitTime, m.discountRelief, m.wholeSubscrpition, m.discount, m.originalPrice, m.realPrice
    )

    /** A DAO's rows without the nulls its platform-typed list may hold; none is an empty list. */
    @JvmStatic
    fun <T> nonNull(rows: List<T?>?): List<T> = rows.orEmpty().filterNotNull()

    /** An episode's content with its neighbours (each neighbour carries its own links, if any). */
    @JvmStatic
    fun toChapterDetail(m: com.elritix.data.network.model.ChapterDetailModel): app.model.ChapterDetail = app.model.ChapterDetail(
        m.id, m.name, m.vip, m.prevChapter?.let { toChapterDetail(it) }, m.nextChapter?.let { toChapterDetail(it) }, m.content, m.hash,
        m.chapterCode, m.likeNum, m.userLike
    )

    /** An unlock answer: success is 1, actual is whether coins were spent for it. */
    @JvmStatic
    fun toChapterUnlock(m: com.elritix.data.network.model.ChapterDetailNewModel) = app.model.ChapterUnlock(
        m.success == 1, m.code, m.desc, toChapterDetail(m.chapter),
        m.hint?.let {
            // The hint is optional: without one the unlock carries a null hint, and in the same
            // way the balance is null when the server sends none.
            app.model.ChapterUnlockHint(
                it.discount, it.discountText, it.readTips, it.isNewBook, it.originalPrice, it.dedicatedPremium,
                it.realPrice, it.buyVipTips, it.type
            )
        },
        m.actual == 1, m.realUnlockPrice, m.balance?.let { app.model.Balance(it.coin, it.premium, it.dedicatedPremium) }
    )

    /** One stored operation (the campaign splash). */
    @JvmStatic
    fun toActOperation(it: com.elritix.data.network.model.ActOperationModel) = app.model.ActOperation(it.id, it.title, it.desc, it.url, it.groupId, it.startTime,
        it.endTime, it.updateTime, it.popPosition, it.popType, it.popRelationId, it.image, it.cancelRect, it.confirmRect, it.type, it.eventId)

    /** A page of operations (popups, banners) and its total. */
    @JvmStatic
    fun toActOperationList(m: com.elritix.data.network.model.ActOperationListModel) = app.model.ActOperationList(
        m.list.map {
            // Builds each operation in the same positional order as toActOperation, so a change to
            // ActOperation's constructor must be made in both places. The list keeps the server's
            // order, and the total is copied from the server rather than counted.
            app.model.ActOperation(it.id, it.title, it.desc, it.url, it.groupId, it.startTime, it.endTime, it.updateTime,
                it.popPosition, it.popType, it.popRelationId, it.image, it.cancelRect, it.confirmRect, it.type, it.eventId)
        },
        m.total
    )

    /** A welfare task. */
    @JvmStatic
    fun toBenefitItem(m: com.elritix.data.network.model.BenefitsListModel) = app.model.BenefitItem(
        m.benefitId, m.unit, m.rewardValue, m.statusCode, m.taskName, m.desc, m.icon, m.max, m.progress,
        m.progressUnit, m.actionName, m.action, m.adType, m.adId, m.url, m.deepLink, m.taskType
    )
}
