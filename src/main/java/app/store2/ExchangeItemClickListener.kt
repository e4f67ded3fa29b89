package app.store2

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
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
                    // The first-month price replaces the list price only when isFirstMonth is set.
                    val finalPrice = if (item.isFirstMonth) item.firstMonthPrice else item.price
                    PaymentDialogFragment.newInstance(
                        skuId = item.id,
                        price = finalPrice,
                        currencyCode = item.currency
                    ).show(host.childFragmentManager, "PaymentDialogFragment")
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
                if (item is Pair<*, *>) {
                    // The cast throws if first is not a String. Playback always starts from
                    // episode "0".
                    val videoId = item.first as String
                    NavHostFragment.findNavController(host).navigate(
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
