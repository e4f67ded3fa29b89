/*
 * Handles products, orders and purchase records for PaymentApi. Remote product and channel lists
 * go through ViewModelTransformer and then through mappers. Order and subscription calls first
 * hand their result or error to a saver or an error handler, then map it to PaymentOrder or
 * PaymentResult. Those helpers are given this repository, so they can reach its container and its
 * two public timing fields. Local order records live in the payment-order DAO: saveOrderRecord
 * writes them, and buildSign and getAllPurchases read them.
 */
package app.account

import api.service.PaymentApi
import mappers.ModelMappers
import app.db.entity.PaymentOrder as PaymentOrderEntity
import app.dispatch.PurchaseErrorHandler
import app.model.PaymentChannels
import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PurchaseProduct
import app.navigation.ViewModelTransformer
import com.elritix.data.network.model.PurchaseProductModel
import app.navigation.RequestDeduplicator
import app.order.SubscriptionErrorHandler
import bookshelf.PaymentOrderSaver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseRepository(@JvmField val container: UserSessionManager) : PaymentApi {

    /**
     * Thirty minutes, which is 1,800,000 ms.
     */
    @JvmField val cacheDuration = TimeUnit.MINUTES.toMillis(30)
    /**
     * Ten seconds, which is 10,000 ms.
     */
    @JvmField val retryDelay = TimeUnit.SECONDS.toMillis(10)

    fun getSkuDetail(skuId: String, channel: String): Single<PurchaseProduct> =
        container.remote.api.getProductInfo(
            mapOf(
                "product_id" to skuId,
                "channel_code" to channel
            )
        )
            .compose(ViewModelTransformer())
            .map { ModelMappers.toPurchaseProduct(it) }

    /**
     * The currency is CNY only for the exact codes "alipay" and "weixin"; any other channel, such
     * as "google", asks for USD. The result mapper runs before ViewModelTransformer. Each element
     * is then cast to PurchaseProductModel, so an element of any other type fails the Single.
     */
    fun getChannelPayments(channel: String, source: String): Single<List<PurchaseProduct>> =
        container.remote.api.getChargeList(
            mapOf(
                "channel_code" to channel,
                "currency" to if (channel == "alipay" || channel == "weixin") "CNY" else "USD",
                "source" to source
            )
        )
            .map { ResultMapper.PURCHASE_BANNER_MAPPER.apply(it) as List<*> }
            .compose(ViewModelTransformer())
            .map { products -> products.map { ModelMappers.toPurchaseProduct(it as PurchaseProductModel) } }

    /**
     * not_in_channel is sent as text, so 3 becomes "3".
     */
    fun getChannelProducts(notInChannel: Int, source: String): Single<PaymentChannelsPayList> =
        container.remote.api.getChannelPayList(
            mapOf(
                "not_in_channel" to notInChannel.toString(),
                "source" to source
            )
        ).compose(ViewModelTransformer()).map { m ->
            PaymentChannelsPayList(m.channels.map(ModelMappers::toPaymentChannel), m.products.map(ModelMappers::toPurchaseProduct), m.isReview)
        }

    fun createOrder(
        skuId: String, currency: String?, amount: Int, role: String?,
        paymentType: String, countryCode: String, videoId: Int?, payMediumType: Int?
    ): Single<PaymentOrder> {
        // The section is read from the cache on each call, so an order always carries the one
        // chosen at that moment.
        val section = container.cache.getSection()
        // A null currency or role is sent as an empty string. PaymentOrderSaver gets the raw
        // response, together with the amount and skuId, before ViewModelTransformer runs.
        return container.remote.api.createOrder(
            skuId, currency ?: "", amount, role ?: "", section, paymentType, countryCode, videoId, payMediumType
        ).doOnSuccess(PaymentOrderSaver(this, amount, skuId))
            .compose(ViewModelTransformer())
            .map { ModelMapper.INSTANCE_3.apply(it) as PaymentOrder }
    }

    fun observePurchaseLimit(source: String): Flowable<Int> =
        RequestDeduplicator.fetchOnce(
            "purchase_up_to_$source"
        ) {
            // The cached value is kept per user level and per source. For example, level 3 with
            // source "mine" reads "mine_top_up_value_3_mine". The value is 0 when nothing is
            // stored.
            container.cache.get("mine_top_up_value_${container.getUserLevel()}_$source", 0)
        }

    override fun buildSign(skuId: String, channel: String): String {
        // Orders of the last 24 hours: createTime is in epoch seconds, so the bound is too.
        val since = System.currentTimeMillis() / 1000 - 24 * 60 * 60
        // At 1,700,000,000,000 ms the bound is 1,700,000,000 − 86,400 = 1,699,913,600. A DAO miss
        // gives an empty string, and the query runs on the calling thread.
        return container.database().paymentOrderDao().load(skuId, channel, since) ?: ""
    }

    /**
     * LATEST keeps only the newest emission while downstream is busy.
     */
    override fun fetchPayChannels(forceRefresh: Boolean, mark: String): Flowable<PaymentChannels?> =
        Flowable.create(PaymentChannelsLoader(this, mark, forceRefresh), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map { ResultMapper3.INSTANCE_3.apply(it) as PaymentChannels }

    /**
     * Errors from the deferred request go to PurchaseErrorHandler before ViewModelTransformer.
     * subscribeOn applies to the whole chain, so the callable runs on the io scheduler.
     */
    override fun createOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        eventName: String,
        source: String
    ): Single<PaymentResult?> =
        Single.defer(OrderRequestCallable(this, packageName, sku, purchaseToken, eventName, source))
            .onErrorResumeNext(PurchaseErrorHandler(this, sku))
            .compose(ViewModelTransformer())
            .map { ModelMapper.INSTANCE_4.apply(it) as PaymentResult }
            .subscribeOn(Schedulers.io())

    /**
     * No scheduler is set here, so the callable runs on the subscribing thread unless the caller
     * chooses one.
     */
    override fun createSubscription(
        packageName: String,
        sku: String,
        purchaseToken: String,
        eventName: String,
        source: String,
        pageName: String
    ): Single<PaymentResult?> =
        Single.defer(
            ChannelOrderRequestCallable(this, packageName, sku, purchaseToken, eventName, source, pageName)
        )
            .onErrorResumeNext(SubscriptionErrorHandler(this, sku, pageName))
            .compose(ViewModelTransformer())
            .map { ModelMapper.INSTANCE_5.apply(it) as PaymentResult }

    /**
     * 保存订单记录：已有记录且 [extraData] 为空时只更新 [purchaseToken]，否则写入新记录
     */
    fun saveOrderRecord(
        skuId: String,
        purchaseToken: String,
        channel: String,
        extraData: String?
    ) {
        val paymentService = container.database().paymentOrderDao()
        val record = paymentService.get(skuId, channel)
        if (record != null && extraData.isNullOrBlank()) {
            paymentService.save(skuId, purchaseToken, channel)
        } else {
            // A new record holds only the sku, extraData (empty when null), the channel and the
            // token; every other field is zero or empty.
            paymentService.put(
                PaymentOrderEntity(
                    skuId, extraData ?: "", 0, 0, 0.0, 0, 0, "", 0, channel, 0, purchaseToken
                )
            )
        }
    }

    fun getAllPurchases(): List<PaymentOrder> =
        container.database().paymentOrderDao().getAll().orEmpty().map {
            // A null list from the DAO gives an empty result, and the last field of each order is
            // always empty.
            PaymentOrder(it.id, it.skuId, it.coin, it.premium, it.price, it.createTime, it.status, it.statusDesc, it.expiryTime, it.channel, "")
        }
}
