/*
 * Immutable record with badge text and colour, coin count, originalPrice and priceValue integers,
 * premium, prize and currency code.
 */
package app.model

data class RetainChargeInfo(
    val badgeColor: String,
    val badgeText: String,
    val coinNum: Int,
    val id: String,
    val name: String,
    val originalPrice: Int,
    val premium: String,
    val premiumNum: Int,
    val priceValue: Int,
    val prize: String,
    val currencyCode: String,
    val retainId: Int
)
