package app.account

import api.service.PaymentApi
import app.db.entity.PaymentOrderEntity
import app.dispatch.PurchaseErrorHandler
import app.model.PaymentChannels
import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PurchaseProduct
import app.navigation.NetworkErrorHandler
import app.navigation.RequestDeduplicator
import app.order.SubscriptionErrorHandler
import bookshelf.PaymentOrderSaver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseRepository(private val container: UserSessionManager) : PaymentApi {

    /**
     * Cache lifetimes in milliseconds: 30 minutes is 1,800,000 and 10 seconds is 10,000.
     */
    private val CHANNEL_CACHE_TIME = TimeUnit.MINUTES.toMillis(30)
    private val CACHE_TTL = TimeUnit.SECONDS.toMillis(10)

    fun getSkuDetail(skuId: String, channel: String): Single<PurchaseProduct> =
        container.remote.api.getProductInfo(
            mapOf(
                "product_id" to skuId,
                "channel_code" to channel
            )
        )
            .compose(NetworkErrorHandler.forResultModel())
            .map { it.toPurchaseProduct() }

    /**
     * Currency follows the channel: "alipay" and "weixin" ask for CNY, and any other channel asks
     * for USD.
     */
    fun getChannelPayments(channel: String, source: String): Single<List<PurchaseProduct>> =
        container.remote.api.getChargeList(
            mapOf(
                "channel_code" to channel,
                "currency" to if (channel == "alipay" || channel == "weixin") "CNY" else "USD",
                "source" to source
            )
        )
            .map(ModelMapper.PURCHASE_BANNER_MAPPER)
            .compose(NetworkErrorHandler.forResultModel())
            .map { products -> products.map { it.toPurchaseProduct() } }

    fun getChannelProducts(notInChannel: Int, source: String): Single<PaymentChannelsPayList> =
        container.remote.api.getChannelPayList(
            mapOf(
                "not_in_channel" to notInChannel.toString(),
                "source" to source
            )
        ).compose(NetworkErrorHandler.forResultModel()).map { it.toPaymentChannelList() }

    fun createOrder(
        skuId: String, currency: String?, amount: Int, role: String?,
        paymentType: String, countryCode: String, videoId: Int?, payMediumType: Int?
    ): Single<PaymentOrder> {
        // The user id is read from the cache on each call, so an order always carries whoever is
        // signed in at that moment.
        val userId = container.cache.getUserId()
        // PaymentOrderSaver runs in doOnSuccess before NetworkErrorHandler, so it sees the raw
        // response, together with the amount and skuId passed in here.
        return container.remote.api.createOrder(
            skuId, currency, amount, role, userId, paymentType, countryCode, videoId, payMediumType
        ).doOnSuccess(PaymentOrderSaver(this, amount, skuId))
            .compose(NetworkErrorHandler.forResultModel())
            .map { it.toPaymentOrder() }
    }

    /**
     * Calls with the same source share one fetch under a per-source key. The cached value is keyed
     * by user level and source, and defaults to 0 when it is absent.
     */
    fun observePurchaseLimit(source: String): Flowable<Int> =
        RequestDeduplicator.fetchOnce(
            "purchase_up_to_$source"
        ) {
            container.cache.get("mine_top_up_value_${container.getUserLevel()}_$source", 0)
        }

    override fun buildSign(skuId: String, channel: String): String {
        // Orders of the last 24 hours: createTime is in epoch seconds, so the bound is too.
        val since = System.currentTimeMillis() / 1000 - 24 * 60 * 60
        // Returns an empty string when no stored order matches.
        return container.local.databaseHolder.database.paymentOrderDao().load(skuId, channel, since) ?: ""
    }

    /**
     * LATEST keeps only the newest channel list if the subscriber falls behind. Loading runs on
     * the io scheduler.
     */
    override fun fetchPayChannels(forceRefresh: Boolean, mark: String): Flowable<PaymentChannels> =
        Flowable.create(PaymentChannelsLoader(this, mark, forceRefresh), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map(ChannelMapper.PAY_CHANNELS)

    /**
     * Errors thrown by the callable go to PurchaseErrorHandler first. Whatever it resumes with
     * then passes through the result-model handling and mapping.
     */
    override fun verifyPurchase(
        packageName: String,
        sku: String,
        purchaseToken: String,
        eventName: String?,
        source: String?
    ): Single<PaymentResult> =
        Single.fromCallable(PurchaseVerifyCallable(this, packageName, sku, purchaseToken, eventName, source))
            .onErrorResumeNext(PurchaseErrorHandler(this, sku))
            .compose(NetworkErrorHandler.forResultModel())
            .map(PurchaseMapper.PURCHASE_RESULT)
            .subscribeOn(Schedulers.io())

    /**
     * There is no subscribeOn here, so the callable runs on whichever thread subscribes.
     */
    override fun createSubscription(
        packageName: String,
        sku: String,
        purchaseToken: String,
        eventName: String?,
        source: String?,
        pageName: String?
    ): Single<PaymentResult> =
        Single.fromCallable(
            SubscriptionVerifyCallable(this, packageName, sku, purchaseToken, eventName, source, pageName)
        )
            .onErrorResumeNext(SubscriptionErrorHandler(this, sku, pageName))
            .compose(NetworkErrorHandler.forResultModel())
            .map(PurchaseMapper.SUBSCRIPTION_RESULT)

    /**
     * 保存订单记录：已有记录且 [extraData] 为空时只更新 [purchaseToken]，否则写入新记录
     */
    fun saveOrderRecord(
        skuId: String,
        purchaseToken: String,
        channel: String,
        extraData: String?
    ) {
        val paymentService = container.local.databaseHolder.database.paymentOrderDao()
        val record = paymentService.get(skuId, channel)
        // A null or blank extraData on an existing record leaves its stored extra data untouched.
        if (record != null && extraData.isNullOrBlank()) {
            paymentService.save(skuId, purchaseToken, channel)
        } else {
            // A null extraData is written as an empty string.
            paymentService.put(
                PaymentOrderEntity(
                    skuId,
                    extraData ?: "",
                    channel = channel,
                    purchaseToken = purchaseToken
                )
            )
        }
    }

    fun getAllPurchases(): List<PaymentOrder> =
        (container.local.databaseHolder.database.paymentOrderDao().getAll().map { it.asPaymentOrder() })
}
