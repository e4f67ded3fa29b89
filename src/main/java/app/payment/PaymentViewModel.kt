/*
 * Drives the payment screen through Rx subjects the UI observes. On creation it loads the pay
 * channels, sends them on skusSubject and opens the first one. startPayment puts a channel's
 * products on channelsState and its (code, name) pair on resultState; for googleplay and huawei it
 * first waits for that channel's IPaymentClient to connect. Purchases pushed into coinItemsSubject
 * become CompleteOrder values on payState, which the server verifies one at a time, with each
 * result on orderState. Every subscription goes into disposables, which onCleared disposes.
 */
package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ActOperationRepository
import app.account.PurchaseRepository
import app.account.UserRepositoryImpl
import app.billing.ClientRequest
import app.billing.PurchaseInfo
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.payment2.CompleteOrder
import app.payment2.ProductSku
import resource.Resource
import resource.ResourceStatus as ResourceState
import group.deny.platform_api.payment.IPaymentClient
import locator.AppLocale
import java.util.ArrayList
import app.model.PurchaseProduct
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

class PaymentViewModel(
    val paymentClients: Map<String, IPaymentClient>,
    val platforms: List<String>,
    val source: String,
) : ViewModel() {
    /**
     * Holds every subscription this model starts, including the wrappers added in startPayment;
     * after onCleared disposes it, anything added later is disposed at once.
     */
    val disposables = CompositeDisposable()

    /**
     * Serves every network call here: the channel list, channel products, order creation and order
     * verification.
     */
    val orderRepository: PurchaseRepository =
        AppLocale.providePurchaseRepository()
    val productRepository: UserRepositoryImpl = AppLocale.bookApi() as UserRepositoryImpl
    val configRepository: ActOperationRepository =
        AppLocale.shelfApi() as ActOperationRepository



    // output
    val channelsState =
        BehaviorSubject.create<Resource<List<ProductSku>>>()
    /**
     * A BehaviorSubject, so an observer that subscribes late still gets the last Loading, order or
     * error from createOrder.
     */
    val userState =
        BehaviorSubject.create<Resource<PaymentOrder>>()

    /**
     * The UI pushes completed store purchases here; each list is mapped on the io scheduler in
     * init.
     */
    val coinItemsSubject = PublishSubject.create<List<PurchaseInfo>>()

    /**
     * Anything emitted here, whether it comes from coinItemsSubject or is pushed directly, enters
     * the verification chain.
     */
    val payState =
        PublishSubject.create<CompleteOrder>()

    /**
     * For each order that enters verification, this shows Loading first and then that order's
     * result or error.
     */
    val orderState =
        BehaviorSubject.create<Resource<PaymentResult>>()

    val ordersSubject = PublishSubject.create<List<PaymentOrder>>()

    /**
     * Gets the channel list once per fetch in init, or an empty list when the response or its
     * channels are null.
     */
    val skusSubject = PublishSubject.create<List<PaymentChannel>>()

    /**
     * Reports which channel was opened: Loading first only for popup calls, then success, or the
     * error status with the same pair.
     */
    val resultState =
        PublishSubject.create<Resource<Pair<String, String>>>()

    // internal
    var pendingResult: AtomicReference<*>? = null
    var pendingPayments: ArrayList<Pair<String, String>>? = null

    /**
     * Holds the channel fetch subscription.
     */
    var subscription: Disposable? = null

    init {
        // channelsState reads Loading until startPayment publishes products; if the channel list
        // is empty, startPayment is never called, so it stays at Loading.
        channelsState.onNext(Resource(ResourceState.Loading))
        val previous = subscription
        if (previous != null) {
            disposables.remove(previous)
        }
        val channels = orderRepository.fetchPayChannels(
            false, "google"
        )
            .subscribeOn(Schedulers.io())
        val withResult = channels.doOnNext(
            { skus ->
                skusSubject.onNext(skus?.channels.orEmpty())
                // The first channel's products are listed at once, as the top-up page lists them.
                skus?.channels?.firstOrNull()?.let { startPayment(it.channelCode, it.channelName, false) }
            }
        )
        // The empty error consumer is needed because doOnError has already forwarded the failure;
        // without it RxJava would send the error to its global handler.
        val channelsDisposable = withResult.doOnError(
            { throwable -> channelsState.onNext(Resource.error(throwable)) }
        ).subscribe({}, {})
        subscription = channelsDisposable
        disposables.add(channelsDisposable)

        // Each purchase in a list emitted by coinItemsSubject becomes an order to complete on payState.
        val coinItems = coinItemsSubject.observeOn(Schedulers.io())
        // Example: a list of two purchases gives two CompleteOrder values, each carrying this
        // app's package name, and they are sent on payState one by one.
        val mergedCoins = coinItems.map { items -> items.map { CompleteOrder(AppLocale.context.packageName, it.skuId, it.purchaseToken, it.orderId, it.channel) } }
        disposables.add(
            mergedCoins.subscribe { orders -> orders.forEach(payState::onNext) }
        )

        // The server verifies every CompleteOrder on payState; the result, with the order's
        // channel as its remark, or the failure reaches orderState.
        val completedOrders = payState.doOnNext { orderState.onNext(Resource(ResourceState.Loading)) }.concatMapSingle { order ->
            orderRepository.createOrder(order.packageName, order.sku, order.purchaseToken, order.orderId ?: "", source)
                .map { result -> OrderTransformer(order, 0).apply(result!!) as Resource<PaymentResult> }.onErrorReturn { Resource.error(it) }
        }
        // Subscribing here starts the verification chain; payState is a PublishSubject, so without
        // a subscriber its orders would be dropped.
        disposables.add(
            completedOrders.doOnNext { result -> orderState.onNext(result) }.subscribe()
        )
    }

    /**
     * Each call adds new subscriptions and cancels none of the earlier ones, so results for a
     * channel opened earlier can still arrive after a later call.
     */
    fun startPayment(channelCode: String, channelName: String, popup: Boolean) {
        // popup only controls the leading Loading on resultState; the call made from init passes
        // false.
        if (popup) {
            resultState.onNext(Resource(ResourceState.Loading))
        }
        // Google Play and Huawei pay through their own payment clients
        if (channelCode != "googleplay" && channelCode != "huawei") {
            // For channels other than googleplay and huawei, products come from the server as they
            // are, each wrapped as a ProductSku with null as its second value.
            val payments = orderRepository.getChannelPayments(channelCode, "dialog")
                .map { response -> response as List<PurchaseProduct>? }
                .map { results -> results.orEmpty() }
            val withSuccess = payments.doOnSuccess { results ->
                channelsState.onNext(Resource.success(results.map { ProductSku(it, null) }))
                resultState.onNext(Resource.success(Pair(channelCode, channelName)))
            }
            // On failure the pair is still sent, with the error's status, so the observer can tell
            // which channel failed.
            val paymentDisposable = withSuccess.doOnError { throwable ->
                resultState.onNext(Resource(Resource.error<Pair<String, String>>(throwable).status, Pair(channelCode, channelName)))
            }.subscribe({}, {})
            pendingResult = paymentDisposable as AtomicReference<*>
            disposables.add(paymentDisposable)
        } else {
            // A code with no registered client does nothing; with popup true, resultState then
            // stays at Loading.
            val client = paymentClients[channelCode]
            if (client != null) {
                val connection = client.observeConnectionState()
                // The pair is (channelCode, channelName), as on the other path; every connection
                // status emits it again.
                val clientDisposable = connection.doOnNext { status ->
                    resultState.onNext(Resource.success(Pair(channelCode, channelName)))
                }.subscribe()
                disposables.add(io.reactivex.disposables.Disposables.fromAction(clientDisposable::dispose))
                // The channel's products go out with the store's prices once the client is connected.
                disposables.add(orderRepository.getChannelPayments(channelCode, "dialog").subscribeOn(Schedulers.io()).subscribe({ products ->
                    val priced = connection.filter { it }.take(1).flatMap(ClientRequest(client, products, 7))
                        .subscribe { skus -> channelsState.onNext(Resource.success(skus)) }
                    // This add runs later, inside the products callback; if onCleared has already
                    // run, the composite disposes the wrapper at once, which stops the price
                    // request.
                    disposables.add(io.reactivex.disposables.Disposables.fromAction(priced::dispose))
                }, { throwable -> channelsState.onNext(Resource.error(throwable)) }))
            }
        }
    }

    /** Creates the server order for [productId] on [channel]; the order, or the failure, goes to userState. */
    fun createOrder(productId: String, channel: String, paymentType: String, countryCode: String) {
        // Loading is sent before the request starts; success or error replaces it when the
        // io-scheduled call ends.
        userState.onNext(Resource(ResourceState.Loading))
        disposables.add(
            orderRepository.createOrder(productId, channel, 1, null, paymentType, countryCode, null, null)
                .subscribeOn(Schedulers.io())
                .subscribe({ userState.onNext(Resource.success(it)) }, { userState.onNext(Resource.error(it)) })
        )
    }

    /** Keeps the channel of a purchase of [skuId] that the user cancelled, for its next order. */
    fun probeContinueDiscount(skuId: String, channel: String) {
        // The empty error consumer keeps a failing task away from RxJava's global error handler;
        // the task runs on the io scheduler.
        disposables.add(
            io.reactivex.Completable.fromAction(SkuChannelTask(this, skuId, channel))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /**
     * Stops every request and subject chain held in disposables; the subjects themselves are not
     * completed.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds a PaymentViewModel that carries the given clients, platforms and source.
     */
    class PaymentViewModelFactory(
        private val paymentClients: Map<String, IPaymentClient>,
        private val platforms: List<String>, private val source: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts PaymentViewModel and its supertypes, so a request for
            // ViewModel also gets a PaymentViewModel; any other class throws.
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(
                    paymentClients,
                    platforms,
                    source
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }
}
