package app.store2

import android.os.Bundle
import analytics.EventLogger
import app.home.ItemSensorData
import app.model.UserVIPRecharge
import com.lorsania.app.R
import group.video.common.ui.exchange.ExchangeFragment
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import group.video.common.ui.payment.dialog.PaymentDialogFragment

class ExchangeItemClickListener(
    val host: ExchangeFragment,
    ) : EpoxyOnItemClickListener {
        /**
         * Click type 1 opens the video player, and 11 with a recharge item opens payment. Other
         * types are ignored.
         */
        override fun onClick(clickType: Int, item: Any?, referrer: String?, sensorData: ItemSensorData?) {
            if (clickType != 1) {
                if (clickType == 11 && item is UserVIPRecharge) {
                    // The discount price replaces the list price only when isDiscount is set.
                    val finalPrice = if (item.isDiscount) item.discountPrice else item.price
                    PaymentDialogFragment.newInstance(
                        rechargeId = item.id,
                        price = finalPrice,
                        currency = item.currency
                    ).q(host.childFragmentManager, "PaymentDialogFragment")
                    // A price of "4.99" is logged as 4,990,000. If the price is not numeric,
                    // logging is skipped but the dialog is still shown.
                    val price = finalPrice.toDoubleOrNull()
                    if (price != null) {
                        // Amount is reported in micros; opening the sheet is an add-to-cart,
                        // the purchase itself is logged once the server has verified it.
                        EventLogger.logAddToCart((price * 1000000).toLong(), item.currency)
                    }
                }
            } else if (item != null) {
                if (item is fj.g_2<*, *>) {
                    // The cast throws if r is not a String. Playback always starts from episode
                    // "0".
                    val videoId = item.r as String
                    zb.d_2.c(host).m(
                        R.id.action_to_videoPlayerScreen,
                        Bundle().apply {
                            putString("video_id", videoId)
                            putString("episode_id", "0")
                        },
                        null
                    )
                }
            }
        }
    }
