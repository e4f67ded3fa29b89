package app.directpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.directpayment.ChannelResultConsumer
import app.account.PurchaseRepository
import app.account.ResultMapper2
import app.account.ResultMapper3
import app.account.UserRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import app.billing.PurchaseInfo
import app.checkout.OrderFilter
import app.common.ChannelCallback
import app.common.ClientCallback
import app.error.ErrorReturns
import app.handler.ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import locator.AppLocale
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.payment2.ChannelOrderHandler
import app.payment2.CompleteOrder
import app.payment2.ProductSku
import resource.Resource
import resource.ResourceStatus
import app.reactive.RunnableCompletable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.subscriber.SubscriberDisposable
import group.deny.platform_api.payment.IPaymentClient
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Payment state for the direct-payment screen. Every stream kept in compositeDisposable ends when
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
    private var runnable: SubscriberDisposable? = null

    private val compositeDisposable = CompositeDisposable()
    private val repository = AppLocale.providePurchaseRepository() as PurchaseRepository
    private val userRepository = AppLocale.provideUserRepository() as UserRepositoryImpl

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
        compositeDisposable.add(
            purchasesSubject
                .observeOn(Schedulers.io())
                .map(SubjectMapper(this, 0))
                .map(PurchaseMapper(this, 1))
                .subscribe()
        )
        compositeDisposable.add(
            completeOrderSubject
                .filter(OrderFilter(this, 12))
                .map(SubjectMapper(this, 1))
                .subscribe()
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun loadProducts() {
        // Loading goes out first so observers show progress before the request starts.
        productsSubject.onNext(Resource(ResourceStatus.Loading))
        runnable?.let { compositeDisposable.remove(it) }
        // The channel is fixed to "google" here, whatever paymentChannel holds.
        repository.fetchPayChannels(channel = "google")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(WorkRequest(this))
            .doOnError(ErrorHandler(this, 17))
            .subscribe()
            .also {
                // The cast expects subscribe to return a SubscriberDisposable. Any other type
                // throws ClassCastException.
                runnable = it as SubscriberDisposable
                compositeDisposable.add(it)
            }
    }

    private var pendingRequest: AtomicReference<*>? = null
    var pendingItems: ArrayList<*>? = null

    /**
     * Connects every client in the map. An empty map does nothing.
     */
    fun checkPayments() {
        paymentClients.forEach { (_, client) ->

            compositeDisposable.add(
                client.connect().doOnNext(ClientCallback(client, 1))
                    .subscribe()
            )
        }
    }

    /**
     * Runs on the io scheduler. Either argument may be null and is passed on unchanged.
     */
    fun queryOrder(orderNo: String?, channel: String?) {
        RunnableCompletable(SkuActionRunnable(this, orderNo, channel))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Creates the server order for [productId] on [channel]; the order, or the failure, goes to
     * ordersSubject.
     */
    fun createOrder(productId: String, channel: String, paymentType: String, countryCode: String, retainId: Int?) {
        ordersSubject.onNext(Resource(ResourceStatus.Loading))
        compositeDisposable.add(
            repository.createOrder(productId, channel, orderType, null, paymentType, countryCode, null, retainId)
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
     * change = false skips the Loading emission. googleplay and huawei go through their matching
     * client, and a code with no client in the map does nothing. Every other code goes to the
     * repository.
     */
    fun pay(channelCode: String, channelName: String, change: Boolean = true) {
        if (change) {
            paymentLoadingSubject.onNext(Resource(ResourceStatus.Loading))
        }
        if (channelCode == "googleplay" || channelCode == "huawei") {
            paymentClients[channelCode].toString()
            paymentClients[channelCode]?.apply {
                compositeDisposable.add(
                    connect().map(VideoTouchListener(this@PaymentViewModel, this, channelCode, channelName)).subscribe()
                )
            }
        } else {
            // A non-blank skuId takes the SKU payment path. Otherwise the plain channel request is
            // made.
            if (!skuId.isBlank()) {
                compositeDisposable.add(
                    repository.requestSkuPayment(skuId, channelCode)
                        .map(ResultMapper2.SKU_ORDER)
                        .map(ResultMapper3.ORDER_RESOURCE)
                        .doOnError(ChannelPaymentHandler(this@PaymentViewModel, channelCode, channelName, 1))
                        .doOnSuccess(ChannelCallback(this@PaymentViewModel, channelCode, channelName, 6))
                        .subscribe()
                )
            } else {
                compositeDisposable.add(
                    repository.requestChannelPayment(
                        channelCode,
                        if (!skuId.isBlank()) "app" else "dialog"
                    )
                        .map(WorkRequest(this@PaymentViewModel))
                        .map(ResultMapper2.CHANNEL_ORDER)
                        .doOnError(ChannelOrderHandler(this@PaymentViewModel, channelCode, channelName, 1))
                        .doOnSuccess(ChannelPaymentHandler(this@PaymentViewModel, channelCode, channelName, 0))
                        .subscribe()
                        .run {
                            // the subscription itself is kept as the pending channel request
                            pendingRequest = this as AtomicReference<*>
                            // Returns the same disposable so it is still added to the composite.
                            this
                        }
                )
            }
        }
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
