/*
 * Like PaymentChannels, but also carries a list of PurchaseProduct entries.
 */
package app.model

data class PaymentChannelsPayList(
    val channels: List<PaymentChannel>,
    val products: List<PurchaseProduct>,
    val isReview: Boolean
)
