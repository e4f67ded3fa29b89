package app.directpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ClientRequest
import app.billing.PurchaseInfo
import locator.AppLocale
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.payment2.CompleteOrder
import app.payment2.ProductSku
import resource.Resource
import resource.ResourceStatus
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Payment state for the direct-payment screen. Every stream kept in disposables ends when
 * the model is cleared.
 */
class PaymentViewModel(
    val paymentClients: Map<String, IPaymentClient>,
    val orderExtra: String?,
    val platforms: List<String>,
    val skuId: String,
    val paymentChannel: String,
    val paymentType: String,
    val orderType: Int,
    val price: String,
    val currencyCode: String,
) : ViewModel() {

    /**
     * Holds the current product-load subscription, so that a reload can take the previous one out
     * of the composite before it subscribes again.
     */
    private var runnable: Disposable? = null

    val disposables = CompositeDisposable()
    val repository = AppLocale.providePurchaseRepository()
    private val userRepository = AppLocale.bookApi()

    val productsSubject = PublishSubject.create<Resource<List<ProductSku>>>()
    val ordersSubject = PublishSubject.create<Resource<PaymentOrder>>()
    val purchasesSubject = BehaviorSubject.create<List<PurchaseInfo>>()
    val completeOrderSubject = BehaviorSubject.create<CompleteOrder>()
    val completeOrderResultSubject = PublishSubject.create<Resource<PaymentResult>>()
    val localOrdersSubject = BehaviorSubject.create<List<PaymentOrder>>()
    val compatiblePaymentChannelsSubject = BehaviorSubject.create<List<PaymentChannel>>()
    val paymentLoadingSubject = BehaviorSubject.create<Resource<Pair<String, String>>>()

    /**
     * Products start loading as soon as the model is built, before any screen observes it.
     */
    init {
        loadProducts()
        // Each purchase the store reports becomes an order to complete, on the io scheduler.
        disposables.add(
            purchasesSubject
                .observeOn(Schedulers.io())
                .subscribe { list ->
                    list.forEach { info ->
                        completeOrderSubject.onNext(CompleteOrder(AppLocale.context.packageName, info.skuId, info.purchaseToken, info.orderId, info.channel))
                    }
                }
        )
        // The server verifies each order before anything is credited; its result (or failure)
        // goes to completeOrderResultSubject with the order's channel as the remark.
        disposables.add(
            completeOrderSubject
                .doOnNext { completeOrder = it }
                .concatMapSingle { order ->
                    repository.createOrder(order.packageName, order.sku, order.purchaseToken, order.orderId ?: "", orderExtra ?: "")
                        .map { result -> result!!.remark = order.channel; Resource(result) }
                        .onErrorReturn { Resource.error(it) }
                }
                .subscribe { completeOrderResultSubject.onNext(it) }
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun loadProducts() {
        // Loading goes out first so observers show progress before the request starts.
        productsSubject.onNext(Resource(ResourceStatus.Loading))
        runnable?.let { disposables.remove(it) }
        // The channels come first, narrowed to the stores and preset channel of this sheet; the
        // first one is selected and its products are loaded.
        runnable = repository.fetchPayChannels(false, "google")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductFilter(this), { productsSubject.onNext(Resource.error(it)) })
            .also { disposables.add(it) }
    }

    var pendingRequest: AtomicReference<*>? = null
    var pendingItems: ArrayList<*>? = null

    /**
     * Connects every client in the map. An empty map does nothing.
     */
    fun checkPayments() {
        paymentClients.forEach { (_, client) ->

            // Once connected, the store's unconsumed purchases are asked for again.
            client.observeConnectionState().filter { it }.take(1).subscribe { client.queryPurchases() }
                .let { disposables.add(Disposables.fromAction(it::dispose)) }
        }
    }

    /**
     * Runs on the io scheduler. Either argument may be null and is passed on unchanged.
     */
    fun queryOrder(orderNo: String?, channel: String?) {
        Completable.fromAction(SkuActionRunnable(this, orderNo, channel))
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /**
     * Creates the server order for [productId] on [channel]; the order, or the failure, goes to
     * ordersSubject.
     */
    fun createOrder(productId: String, channel: String, paymentType: String, countryCode: String, retainId: Int?) {
        ordersSubject.onNext(Resource(ResourceStatus.Loading))
        disposables.add(
            repository.createOrder(productId, channel, orderType, null, paymentType, countryCode, null, retainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ordersSubject.onNext(Resource.success(it)) }, { ordersSubject.onNext(Resource.error(it)) })
        )
    }

    var completeOrder: CompleteOrder? = null

    /** Hands the store's purchases on for verification at the server. */
    fun consume(purchases: List<PurchaseInfo>) {
        purchasesSubject.onNext(purchases)
    }

    /**
     * change = false skips the Loading emission. The products come from the repository; googleplay
     * and huawei then go through their matching client, and a code with no client in the map
     * shows nothing.
     */
    fun pay(channelCode: String, channelName: String, change: Boolean = true) {
        if (change) {
            paymentLoadingSubject.onNext(Resource(ResourceStatus.Loading))
        }
        // A non-blank skuId loads only that product; otherwise the channel's whole list.
        val products: Single<List<app.model.PurchaseProduct>> = if (!skuId.isBlank()) {
            repository.getSkuDetail(skuId, channelCode).map { listOf(it) }
        } else {
            repository.getChannelPayments(channelCode, "dialog")
        }
        val result = ChannelResultConsumer(this, channelCode, channelName, 0)
        disposables.add(
            products.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    // googleplay and huawei pair the products with their client's store prices;
                    // a code with no client in the map shows nothing.
                    if (channelCode == "googleplay" || channelCode == "huawei") {
                        paymentClients[channelCode]?.let { client ->
                            ClientRequest(client, list, 7).apply(true).subscribe { skus -> result.accept(Resource(skus)) }
                                .let { disposables.add(Disposables.fromAction(it::dispose)) }
                        }
                    } else {
                        result.accept(Resource(list.map { ProductSku(it, null) }))
                    }
                }, ChannelResultConsumer(this, channelCode, channelName, 1))
        )
    }

    /**
     * Arguments pass by position: fromDeeplink becomes skuId and paymentApi becomes
     * paymentChannel.
     */
    class PaymentViewModelFactory(
        private val paymentClients: Map<String, IPaymentClient>,
        private val orderExtra: String?,
        private val platforms: List<String>,
        private val fromDeeplink: String,
        private val paymentApi: String,
        private val paymentType: String,
        private val orderType: Int,
        private val price: String,
        private val currencyCode: String,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(
                    paymentClients,
                    orderExtra,
                    platforms,
                    fromDeeplink,
                    paymentApi,
                    paymentType,
                    orderType,
                    price,
                    currencyCode
                ) as T
            }
            // Any class that is not a PaymentViewModel or one of its supertypes is rejected.
            throw IllegalArgumentException("No such ViewModel.")
        }

    }
}
