/*
 * Handles clicks from the payment page's Epoxy list, choosing the action by the click type code
 * and acting on the bound PaymentFragment. A product click opens a loading dialog, stores the SKU
 * payload and asks the view model to create an order, then logs checkout analytics. A banner click
 * routes its URL, and falls back to the login screen when routing fails. A channel click finds the
 * matching channel by name and requests its price list. Any payload that is null or of the wrong
 * type ends the click silently.
 */
package app.payment2

import analytics.EventLogger
import analytics.SensorsAnalytics
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import group.video.common.ui.payment.PaymentFragment
import utils.ListUtils
import androidx.navigation.fragment.findNavController
import app.home.ItemSensorData
import app.model.ActOperation
import app.model.PaymentChannel
import app.router.UriRouter

class PaymentClickListener(
    private val fragment: PaymentFragment,
) : EpoxyOnItemClickListener {

    override fun onClick(i: Int, any: Any?, str: String?, itemSensorData: ItemSensorData?) {
        fragment.apply {
            when (i) {
                // A product was tapped: create an order for it
                13 -> {

                    if (any == null)
                        return
                    // The item must be a ProductSku that has a product attached, or the click is
                    // ignored.
                    val product = any as? ProductSku ?: return
                    val purchaseProduct = product.product ?: return
                    val skuId = purchaseProduct.id
                    val sku = product.sku
                    val channel = currPlatform

                    if (skuId == null)
                        ListUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
                    else {
                        dialog.message = getString(R.string.dialog_text_creating_order)
                        dialog.show()
                        // The SKU payload is saved under the product id before the order request,
                        // but only when a payload exists.
                        sku?.let { payloadById[skuId] = it }
                        // When no channel is selected, the payment type and country code are sent
                        // as empty strings.
                        viewModel.createOrder(
                            sku = skuId,
                            paymentChannel = channel,
                            autoRenew = true,
                            currentChannel?.paymentType ?: "",
                            currentChannel?.countryCode ?: "",
                        )
                    }

                    this.product = purchaseProduct
                    // For example, a priceValue of 499 is logged here as 4990000 and is passed to
                    // purchase tracking below as 4.99F.
                    EventLogger.logBeginCheckout(
                        purchaseProduct.priceValue * 10000L,
                        purchaseProduct.currencyCode
                    )
                    // A coin or premium count that is not a number is reported as 0.
                    this.product?.let {
                        SensorsAnalytics.trackStartPurchase(
                            it.coinNum.toIntOrNull() ?: 0, it.priceValue / 100F, it.premiumNum.toIntOrNull() ?: 0,
                            it.id, "1", sourcePage, currPlatform, null, null, null
                        )
                    }
                }
                // A banner was tapped: open its link, or ask the user to log in
                14 -> {
                    if (any == null)
                        return
                    val banner = any as? ActOperation ?: return
                    // Banner analytics are recorded only when the router reports that it opened
                    // the URL.
                    if (UriRouter.openUrl(requireContext(), findNavController(), banner.url)) {
                        EventLogger.logBannerClick(banner.id.toString())
                        SensorsAnalytics.trackBannerClick(
                            banner.id.toString(), banner.popPosition.toString(), banner.eventId, banner.groupId.toString()
                        )
                    } else {
                        findNavController().navigate(R.id.action_to_loginScreen, null, null)
                    }
                }
                // A payment channel was picked by its name
                15 -> {
                    if (any == null)
                        return
                    val channel = any as? String ?: return
                    // The first channel whose name matches is used; if none matches, nothing is
                    // requested.
                    val m = items.find { it.channelName == channel } ?: return
                    viewModel.queryGooglePriceDetailList(m.channelCode, m.channelName)
                }
            }
        }
    }
}
