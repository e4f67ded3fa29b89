/*
 * Holds the payment clients keyed by platform name, starts them all in start(), and exposes a
 * subject for orders to complete and a lazily built purchase repository.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment2.CompleteOrder
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The payment clients of the activity (by platform name). [start] connects them and asks each
 * for the purchases it still holds; those come back as [pendingOrders] to be completed.
 */
class RechargeDelegate(val clients: Map<String, IPaymentClient>) : ViewModel() {
    /**
     * A PublishSubject: orders pushed before anyone subscribes are not replayed.
     */
    val pendingOrders: Subject<CompleteOrder> = PublishSubject.create()

    /** The server side of a purchase: the store's orders are verified through it. */
    val paymentService by lazy { locator.AppLocale.providePurchaseRepository() }

    fun start() {
        for (client in clients.values) {
            // Each client connects before it is asked for its held purchases, one client after
            // another in the map's iteration order.
            client.startConnection()
            client.queryPurchases()
        }
    }

    /**
     * Lets ViewModelProvider build the delegate with the clients map; any modelClass gets a
     * RechargeDelegate.
     */
    class Factory(private val clients: Map<String, IPaymentClient>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RechargeDelegate(clients) as T
    }
}
