package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ActOperationRepository
import app.account.PurchaseRepository
import app.account.UserRepositoryImpl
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
import java.util.concurrent.atomic.AtomicReference

class PaymentViewModel(
    val paymentClients: Map<String, IPaymentClient>,
    val platforms: List<String>,
    val source: String,
) : ViewModel() {
    val disposables = ii.b_2()

    val orderRepository: PurchaseRepository =
        AppLocale.purchaseRepository() as PurchaseRepository
    val productRepository: UserRepositoryImpl = AppLocale.userRepository() as UserRepositoryImpl
    val configRepository: ActOperationRepository =
        AppLocale.actOperationRepository() as ActOperationRepository



    // output
    val channelsState =
        dj.a_2<Resource<List<ProductSku>>>()
    val userState =
        dj.a_2<Resource<PaymentOrder>>()

    val coinItemsSubject = dj.b_2<List<PurchaseInfo>>()

    val payState =
        dj.b_2<CompleteOrder>()

    val orderState =
        dj.a_2<Resource<PaymentResult>>()

    val ordersSubject = dj.b_2<List<PaymentOrder>>()

    val skusSubject = dj.b_2<List<PaymentChannel>>()

    val resultState =
        dj.b_2<Resource<Pair<String, String>>>()

    // internal
    var pendingResult: AtomicReference<*>? = null
    var pendingPayments: ArrayList<Pair<String, String>>? = null

    var subscription: xi.d_2<*>? = null

    init {
        // channelsState gets Loading before the fetch is set up, so it comes ahead of any success
        // or error.
        channelsState.f(Resource(ResourceState.Loading))
        // subscription is declared above with null, so this branch never runs during init.
        val previous = subscription
        if (previous != null) {
            disposables.a(previous)
        }
        val channels = orderRepository.fetchPayChannels(
            false, "google"
        )
            .d(hi.a_2.b())
        val withResult = qi.i_2(
            channels,
            { skus -> channelsState.f(Resource.success(skus)) },
            mi.a_2.d
        )
        // Success and failure are attached in separate wrappers; a failure gives channelsState an
        // error resource with null data.
        val channelsDisposable = qi.i_2(
            withResult,
            mi.a_2.d,
            { throwable -> channelsState.f(Resource.error(throwable, null)) }
        ).e()
        subscription = channelsDisposable as xi.d_2<*>
        disposables.b(channelsDisposable)

        // Each coin list emitted by coinItemsSubject goes through mergeCoinInfo before
        // fetchPaymentList(null) is called.
        val coinItems = coinItemsSubject.p(cj.a_2.c)
        val mergedCoins = ti.g_2(coinItems) { items -> productRepository.mergeCoinInfo(items) }
        disposables.b(
            ti.g_2(mergedCoins) { orderRepository.fetchPaymentList(null) }.r()
        )

        // Every CompleteOrder on payState refetches the payment list, and each fetched order
        // reaches userState as success.
        val completedOrders = ti.l_2(payState) { orderRepository.fetchPaymentList(null) }
        disposables.b(
            ti.g_2(completedOrders) { order -> userState.f(Resource.success(order)) }.r()
        )
    }

    /**
     * popup only decides whether resultState first gets Loading; the rest runs either way.
     */
    fun startPayment(channelCode: String, channelName: String, popup: Boolean) {
        if (popup) {
            resultState.f(Resource(ResourceState.Loading))
        }
        // Google Play and Huawei pay through their own payment clients
        if (channelCode != "googleplay" && channelCode != "huawei") {
            // A null data field becomes an empty list, so success always carries a list.
            val payments = orderRepository.getChannelPayments(channelCode, "dialog")
                .m { response -> response.data }
                .m { results -> results.orEmpty() }
            val withSuccess = ui.c_2(payments) { results ->
                orderState.f(Resource.success(results))
                // Success and error both carry the pair (channelCode, channelName), so observers
                // can tell which channel finished.
                resultState.f(Resource.success(Pair(channelCode, channelName)))
            }
            val paymentDisposable = ui.d_2(withSuccess) { throwable ->
                resultState.f(Resource.error(throwable, Pair(channelCode, channelName)))
            }.q()
            // Each call replaces this reference, while every disposable also stays in disposables.
            pendingResult = paymentDisposable as AtomicReference<*>
            disposables.b(paymentDisposable)
        } else {
            // With no client registered for channelCode, nothing is subscribed and resultState
            // keeps only the optional Loading.
            val client = paymentClients[channelCode]
            if (client != null) {
                val connection = client.observeConnectionState()
                // The pair is (channelCode, channelName), as on the other path; every connection
                // status emits it again.
                val clientDisposable = ti.g_2(connection) { status ->
                    resultState.f(Resource.success(Pair(channelCode, channelName)))
                }.r()
                disposables.b(clientDisposable)
            }
        }
    }

    override fun onCleared() {
        disposables.f()
    }

    class PaymentViewModelFactory(
        private val paymentClients: Map<String, IPaymentClient>,
        private val platforms: List<String>, private val source: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts any supertype of PaymentViewModel, such as ViewModel;
            // other classes throw.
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
