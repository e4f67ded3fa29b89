/*
 * Data for completing an order: package, SKU, token, channel and an optional order id.
 */
package app.payment2

data class CompleteOrder(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String?,
    val channel: String,
)
