/*
 * Pairs a product with its store SkuItem, null when the channel has none.
 */
package app.payment2

import app.billing.SkuItem
import app.model.PurchaseProduct

data class ProductSku(
    val product: PurchaseProduct,
    val sku: SkuItem?
)
