/*
 * A SKU's id and currency, with its price as text and as a micros value.
 */
package app.billing

data class SkuItem(
    val id: String,
    val currency: String,
    val price: String,
    val microsPrice: Long
)
