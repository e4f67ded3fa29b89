/*
 * Reacts to each connection flag from the store client. True calls queryPurchases on that client
 * and false is ignored, so every reconnect repeats the query.
 */
package connection

import app.directpayment.PaymentViewModel
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.rxjava3.functions.Consumer

/**
 * Watches a store client's connection for a payment screen: each time it connects, the store's
 * unconsumed purchases are asked for again, so they reach the server's verification.
 */
class ConnectionObserver(
    private val client: IPaymentClient,
    private val viewModel: PaymentViewModel,
    private val kind: Int,
) : Consumer<Boolean> {
    override fun accept(connected: Boolean) {
        if (connected) client.queryPurchases()
    }
}
