/*
 * Result of consuming a purchase: its outcome and the SKU it concerns.
 */
package app.billing

data class ConsumeResult (
    val status: PurchaseStatus,
    val skuId: String,
)
