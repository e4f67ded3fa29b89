/*
 * Declares the payment calls. Channels come back as a Flowable, one-off orders and subscriptions
 * as Singles of PaymentResult, and buildSign returns a string built from a book id and name.
 */
package api.service

import app.model.PaymentChannels
import app.model.PaymentResult
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource

interface PaymentApi {
    /**
     * Both parameters have defaults, so a call with no arguments passes false and the string
     * "google".
     */
    fun fetchPayChannels(viaVerifyCode: Boolean = false, updated: String = "google"): DataFlow<PaymentChannels?>
    /**
     * createSubscription takes the same five strings as createOrder, plus an accountId.
     */
    fun createOrder(channelId: String, currency: String, paymentMethod: String, price: String, currencyCode: String): PaymentSource<PaymentResult?>?
    fun createSubscription(channelId: String, currency: String, paymentMethod: String, price: String, currencyCode: String, accountId: String): PaymentSource<PaymentResult?>?
    fun buildSign(bookId: String, bookName: String): String?
}
