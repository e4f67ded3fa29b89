/*
 * Handles numbered actions from the payment list. Action 15 starts payment on the channel whose
 * name matches a String payload. Action 32 opens the exchange page, action 13 creates an order for
 * a chosen ProductSku and logs the checkout, and action 33 asks for share info again. Other
 * numbers and payloads of the wrong type are ignored. The state it reads and writes, such as
 * isPaying, orderSkus and the loading dialog, lives on VideoPlayerScreen.
 */
package com.lorsania.app.fragments.video

import androidx.navigation.fragment.findNavController
import com.lorsania.app.R
import app.payment2.ProductSku
import utils.ListUtils
import analytics.EventLogger

class PlayerEventHandler(private val screen: VideoPlayerScreen) : (Int, Any?, String?) -> Unit {
    override fun invoke(action: Int, payload: Any?, extra: String?) {
        when (action) {
            // payment channel chosen
            15 -> {
                // A null or non-String payload, or a name that matches no channel, does nothing;
                // if names repeat, the first match wins.
                payload.takeIf { it != null }
                    ?.takeIf { it is String }
                    ?.let { key ->
                        screen.channels.find { it.channelName == key }
                            ?.let { channel ->
                                screen.paymentViewModel.startPayment(channel.channelCode, channel.channelName, true)
                            }
                    }
            }
            // open the exchange page
            32 -> {
                screen.isPaying = false
                screen.findNavController().navigate(R.id.action_to_exchangeFragment)
            }
            // product chosen: create an order
            13 -> {
                (payload as? ProductSku)
                    ?.let {
                        val selected = it.product
                        // isPaying is set before the id check, so it stays true even when no order
                        // is created.
                        screen.isPaying = true
                        val productId = selected.id
                        val sku = it.sku

                        val platformType = screen.currPlatform

                        if (productId == null) {
                            ListUtils.showToast(screen.requireContext(), screen.getString(R.string.text_create_order_failed))
                        } else {
                            screen.loadingDialog.message = screen.getString(R.string.dialog_text_creating_order)
                            screen.loadingDialog.show()
                            // Keyed by product id, so a repeated id replaces the earlier sku.
                            screen.orderSkus[productId] = sku

                            screen.paymentViewModel.createOrder(
                                productId,
                                platformType,
                                screen.currentChannel?.paymentType ?: "",
                                screen.currentChannel?.countryCode ?: "",
                            )
                        }

                        // This is logged whether or not an order was created. The price in cents
                        // is scaled by 10,000 to micros, so 4.99 (499) becomes 4,990,000.
                        EventLogger.logBeginCheckout(
                            selected.priceValue * 10_000L,
                            selected.currencyCode,
                        )
                    }
            }
            // reload share info
            33 -> {
                val vm = screen.shareViewModel
                vm.requestShareInfo()
            }
        }
    }
}
