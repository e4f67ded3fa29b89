/*
 * Wraps a list of PaymentChannel values together with an isReview flag.
 */
package app.model

data class PaymentChannels(
    val channels: List<PaymentChannel>,
    val isReview: Boolean
)
