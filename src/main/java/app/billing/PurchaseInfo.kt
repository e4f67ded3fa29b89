package app.billing

/**
 * One purchase as reported by a store; channel names that store, and the second constructor fills
 * it in.
 */
data class PurchaseInfo(
    val skuId: String,
    val purchaseToken: String,
    val orderId: String,
    val channel: String,
    val isAcknowledge: Boolean,
) {
    // Purchases created this way always come from Google Play.
    constructor(
        skuId: String,
        purchaseToken: String,
        orderId: String,
        isAcknowledge: Boolean,
    ) : this(skuId, purchaseToken, orderId, "googleplay", isAcknowledge)
}
