/*
 * Turns each purchase into a PurchaseInfo and hands the list to the client's listener. A nonzero
 * result.a yields an empty list, and nothing is delivered when the listener is null.
 */
package dispatch

import app.billing.PurchaseInfo
import com.android.billingclient.api.Purchase
import group.deny.platform_google.payment.GooglePlayPayment
import q4.e_2
import q4.h_2

/**
 * Result of the client's owned-purchases query of productType: the unconsumed purchases go to the
 * listener's onFirstItems, an empty list when the query failed, so a restore always gets an answer.
 */
class PurchasesCallback(
    private val productType: String,
    private val client: GooglePlayPayment,
    private val kind: Int,
) : h_2 {
    override fun b(result: e_2, purchases: List<Purchase>) {
        // Every item starts unacknowledged. orderId falls back to the "orderId" entry read with
        // optString when purchase.a()?.a is null.
        val items = if (result.a != 0) emptyList() else purchases.map { purchase ->
            PurchaseInfo(
                skuId = purchase.c()[0],
                purchaseToken = purchase.b(),
                orderId = purchase.a()?.a ?: purchase.c.optString("orderId"),
                isAcknowledge = false,
            )
        }
        client.listener?.onFirstItems(items)
    }
}
