/*
 * Runs one asynchronous Play Billing details query for each subscription, fills the client's
 * details map, and emits a single list before completing.
 */
package skudetails

import app.billing.SkuItem
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Asks Google Play for the details of skuList (platformType 0 = "inapp", else "subs"), keeps each
 * in the client's skuDetailsMap for launchPurchase and emits them as SkuItems once. A failed query
 * emits an empty list.
 */
class SkuDetailsSource(
    private val skuList: List<String>,
    private val client: GooglePlayPayment,
    private val platformType: Int,
) : ObservableOnSubscribe<List<SkuItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<SkuItem>>) {
        val type = if (platformType == 0) "inapp" else "subs"
        client.billingClient.querySkuDetailsAsync(type, skuList) { result, details ->
            val items = if (result.a == 0) details else emptyList()
            for (detail in items) {
                // The map is filled before anything is emitted, so a subscriber that starts a
                // purchase right away finds its details.
                client.skuDetailsMap[detail.a()] = detail
            }
            // price_amount_micros is in millionths of the currency unit, so a price of 1.99
            // arrives as 1990000.
            emitter.onNext(items.map {
                SkuItem(
                    it.a(),
                    it.b.optString("price_currency_code"),
                    it.b.optString("price"),
                    it.b.optLong("price_amount_micros"),
                )
            })
            emitter.onComplete()
        }
    }
}
