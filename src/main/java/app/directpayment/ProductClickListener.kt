/*
 * Handles clicks from the payment list's Epoxy items and dispatches on the index argument. Index
 * 13 with a ProductSku payload creates an order, records the pending product and logs checkout
 * analytics. Index 15 with a String payload starts payment through the channel item of that name.
 * Any other index, or a payload of the wrong type, does nothing.
 */
package app.directpayment

import app.home.ItemSensorData
import app.payment2.ProductSku
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import group.video.common.ui.payment.dialog.PaymentDialogFragment
import analytics.EventLogger
import analytics.SensorsAnalytics

class ProductClickListener(val paymentFragment: PaymentDialogFragment) : EpoxyOnItemClickListener {
    override fun onClick(index: Int, payload: Any?, viewType: String?, sensorData: ItemSensorData?) {
        val f = paymentFragment
        when (index) {
            13 -> {
                // A null payload ends the click at once.
                val data = payload ?: return
                if (data != null && data is ProductSku) {
                    val sku = data.sku
                    // The order uses the platform currently stored on the fragment, as set by the
                    // mode-1 observer.
                    f.createOrder(data.product.id, sku, f.currPlatform)
                    f.pendingProduct = data.product
                    // The checkout amount is priceValue multiplied by 10000 and truncated to Long.
                    // trackStartPurchase below instead receives priceValue divided by 100.
                    EventLogger.logBeginCheckout((data.product.priceValue * 10000).toLong(), data.product.currencyCode)
                    val pp = f.pendingProduct
                    if (pp != null) {
                        // Coin and premium counts that do not parse as integers are sent as 0.
                        SensorsAnalytics.trackStartPurchase(
                            pp.coinNum.toIntOrNull() ?: 0,
                            pp.priceValue / 100.0f,
                            pp.premiumNum.toIntOrNull() ?: 0,
                            pp.id,
                            f.orderType.toString(),
                            f.sourcePage,
                            f.currPlatform,
                            f.eventId,
                            f.eventType,
                            f.source
                        )
                    }
                }
            }
            15 -> {
                val data = payload
                if (data != null && data is String) {
                    // Picks the first item whose channelName equals the payload. If no item
                    // matches, the click is ignored.
                    val selected = f.items.firstOrNull { e -> e.channelName == data }
                    if (selected != null) {
                        f.purchaseViewModel.pay(selected.channelCode, selected.channelName, true)
                    }
                }
            }
        }
    }
}
