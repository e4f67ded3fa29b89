/*
 * Builds the channel's analytics provider and its payment clients. createPaymentPlatforms maps
 * each recognised platform name to a new client wired to the shared listener. Both Huawei names
 * get a Huawei client, and unrecognised names are left out.
 */
package platform.payment

import android.content.Context
import app.firebase.FirebaseAnalyticsTracker
import app.listener.MineItemsListener
import app.push.AnalyticsProvider
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment

fun createAnalytics(context: Context): AnalyticsProvider {
    // Channel name is a compile-time constant.
    return when ("google") {
        "google" -> FirebaseAnalyticsTracker(context)
        else -> HwAnalytics(context) as AnalyticsProvider
    }
}

fun createPaymentPlatforms(
    context: Context,
    paymentListener: MineItemsListener,
    platforms: List<String>
):Map<String,IPaymentClient>{
    // mapNotNull drops names that reached else, and toMap keeps the last client when a name
    // repeats, so ["googleplay","x","googleplay"] gives one entry.
    return platforms.mapNotNull {
        when(it){
            "huawei","google_huawei" -> {
                val platform = HuaweiPayment(context)
                // The listener must also implement PaymentListener, otherwise this cast throws
                // ClassCastException.
                platform.setPaymentListener(paymentListener as PaymentListener)
                it to platform
            }
            "googleplay" -> {
                val platform = GooglePlayPayment(context)
                platform.listener = paymentListener
                it to platform
            }
            else -> null
        }
    }.toMap()
}
