/*
 * Runs the payment page. It loads products for the available platforms, creates server orders,
 * loads a channel's products with store prices, and verifies purchases the stores report. Results
 * leave through Rx subjects: the Behavior ones replay their latest value to a late subscriber,
 * while the Publish ones reach only current subscribers. A store purchase enters at skusRelay,
 * becomes the view state and a selected order, and is then checked by the server in arrival order.
 * Every subscription made here is held in disposables and ended in onCleared.
 */
package app.payment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ClientRequest
import app.billing.PurchaseInfo
import locator.AppLocale
import app.model.ActOperationList
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import resource.Resource
import resource.ResourceStatus
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

class PaymentViewModel(
    val paymentClients: MutableMap<String, IPaymentClient>,
    private val source: String?,
    private val platforms: List<String>
) : ViewModel() {
    val disposables = CompositeDisposable()
    val billingClient = AppLocale.providePurchaseRepository()
    private val productService = AppLocale.shelfApi()
    val accountService = AppLocale.bookApi()
    /**
     * Null until the first selected order; each order then gets a new AtomicReference rather than
     * a set on the old one.
     */
    var pendingPurchase: AtomicReference<CompleteOrder>? = null
    /**
     * Kept apart from disposables so that loadProducts can cancel the previous product request.
     */
    private var productsDisposable: Disposable? = null

    val productsState = BehaviorSubject.create<Resource<List<ProductSku>>>()
    val orderState = BehaviorSubject.create<Resource<PaymentOrder>>()
    val skusRelay = PublishSubject.create<List<PurchaseInfo>>()
    val selectedProducts = PublishSubject.create<CompleteOrder>()
    val purchaseState = BehaviorSubject.create<Resource<PaymentResult>>()
    val ownedProducts = PublishSubject.create<List<PaymentOrder>>()
    val unlockState = BehaviorSubject.create<ActOperationList>()
    val productDetails = PublishSubject.create<List<PaymentChannel>>()
    val priceState = PublishSubject.create<Resource<Pair<String, String>>>()

    /**
     * The latest purchase reported through skusRelay, written on the computation scheduler.
     */
    var viewState: CompleteOrder? = null
        private set

    init {
        loadProducts()
        // Each purchase the store reports (bought or restored) becomes the view state and goes on
        // as the selected order, on the computation scheduler.
        disposables.add(
            skusRelay.observeOn(Schedulers.computation())
                .subscribe { list ->
                    list.forEach { info ->
                        val order = CompleteOrder(AppLocale.context.packageName, info.skuId, info.purchaseToken, info.orderId, info.channel)
                        viewState = order
                        // concatMapSingle verifies orders one at a time, in arrival order. A
                        // failed check becomes an error Resource instead of ending the stream, so
                        // later purchases are still verified. A null server result fails at !! and
                        // also ends up as an error Resource.
                        selectedProducts.onNext(order)
                    }
                }
        )

        // Each selected order is verified by the server before anything is credited; the result
        // (or the failure) goes to purchaseState with the order's channel as its remark.
        disposables.add(
            selectedProducts.map { it to viewState }
                .map { (order, _) -> pendingPurchase = AtomicReference(order); order }
                .doOnNext { purchaseState.onNext(Resource(ResourceStatus.Loading)) }
                .concatMapSingle { order ->
                    billingClient.createOrder(order.packageName, order.sku, order.purchaseToken, order.orderId ?: "", "")
                        .map { result -> result!!.remark = order.channel; Resource(result) }
                        .onErrorReturn { Resource.error(it) }
                }
                .subscribe { purchaseState.onNext(it) }
        )

        // Errors of this request are dropped, so unlockState may never get a value; a null result
        // is skipped.
        disposables.add(
            productService.fetchShelfBooks(23)
                .subscribe({ it?.let(unlockState::onNext) }, {})
        )
    }

    override fun onCleared() {
        // The factory hands over its own map, so the caller's map of clients is emptied too.
        paymentClients.clear()
        disposables.clear()
    }

    fun loadProducts() {
        productsState.onNext(Resource(ResourceStatus.Loading))

        // remove() also disposes the earlier request, so its late result cannot overwrite the new
        // one.
        productsDisposable?.let { disposables.remove(it) }
        val platform =
            when {
                // Example: ["googleplay"] gives 1 and ["huawei"] gives 2, while ["googleplay",
                // "huawei"] or an empty list gives 0.
                platforms.size != 1 -> 0
                platforms.contains("googleplay") -> 1
                platforms.contains("huawei") -> 2
                else -> 0
            }
        productsDisposable = billingClient.getChannelProducts(platform, "app")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderResultConsumer(this, 0), Consumer { throwable -> productsState.onNext(Resource.error(throwable)) })

        disposables.add(productsDisposable!!)
    }

    fun queryPaymentClients() {
        // Each client waits for its first true connection state, then queries its purchases once;
        // calling again starts another query per client.
        for (client in paymentClients.values) {
            client.observeConnectionState().filter { it }.take(1).subscribe { client.queryPurchases() }
                .let { disposables.add(Disposables.fromAction(it::dispose)) }
        }
    }

    /** Creates the server order for [sku] on [paymentChannel]; the result goes to orderState. */
    fun createOrder(sku: String, paymentChannel: String, autoRenew: Boolean, paymentType: String, countryCode: String) {
        orderState.onNext(Resource(ResourceStatus.Loading))
        // The request runs on the io scheduler, and each result or error reaches orderState on the
        // main thread.
        disposables.add(
            billingClient.createOrder(sku, paymentChannel, 1, null, paymentType, countryCode, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orderState.onNext(Resource.success(it)) }, { orderState.onNext(Resource.error(it)) })
        )
    }

    /**
     * Loads the products of the channel the user picked: a store channel pairs them with its
     * store prices first. priceState then names the channel, which the page selects.
     */
    fun queryGooglePriceDetailList(channelCode: String, channelName: String) {
        // A null source falls back to "app". A failed request goes to productsState, so priceState
        // stays silent.
        disposables.add(
            billingClient.getChannelPayments(channelCode, source ?: "app")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ products ->
                    val client = paymentClients[channelCode]
                    if (client != null) {
                        ClientRequest(client, products, 7).apply(true).subscribe(PayListCallback(this, channelCode, channelName, 0))
                            .let { disposables.add(Disposables.fromAction(it::dispose)) }
                    } else {
                        // Without a client for the channel, each product gets a null sku, so the
                        // list carries no store price.
                        productsState.onNext(Resource(products.map { ProductSku(it, null) }))
                        priceState.onNext(Resource(Pair(channelCode, channelName)))
                    }
                }, { productsState.onNext(Resource.error(it)) })
        )
    }

    /** Keeps the channel of a purchase the user cancelled, for the next order of [skuId]. */
    fun getRefundTask(skuId: String, channel: String): Completable = Completable.fromAction(SkuChannelTask(this, skuId, channel))

    class PaymentViewModelFactory(val paymentClients: MutableMap<String, IPaymentClient>, val source: String?, val platforms: List<String>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this model's class or a supertype of it is accepted; any other class gets
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PaymentViewModel(paymentClients, source, platforms) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
