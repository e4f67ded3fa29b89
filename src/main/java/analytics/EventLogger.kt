/*
 * Sends cart, checkout, purchase and banner events to up to three analytics sinks: a Facebook
 * AppEventsLogger, an AnalyticsProvider and the AppsFlyer singleton. The three lateinit fields
 * must be set before any log method runs, or the first access throws
 * UninitializedPropertyAccessException. Money arrives as micros plus a currency code, and each
 * money method converts micros to an amount before sending it under each sink's own parameter
 * names.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import app.push.AnalyticsProvider
import java.math.BigDecimal
import java.util.Currency

/**
 * The lint suppression covers the Context held in mContext by this singleton.
 */
@SuppressLint("StaticFieldLeak")
object EventLogger {
    lateinit var mAnalytics: AnalyticsProvider
    lateinit var mContext: Context
    lateinit var mFbLogger: AppEventsLogger

    @JvmStatic
    fun logAddToCart(micros: Long, currency: String) {
        // Divides as a double, then rounds half up to five decimals, so 12_345_678 micros becomes
        // 12.345678 and then 12.34568, and 1_990_000 becomes 1.99.
        val amount = BigDecimal(micros / 1_000_000.0)
            .setScale(5, BigDecimal.ROUND_HALF_UP)
            .toDouble()
        val params = bundleOf("fb_currency" to currency, "_valueToSum" to amount)
        mFbLogger.logEvent("fb_mobile_add_to_cart", params)
        val search = bundleOf("currency" to currency, "value" to amount)
        mAnalytics.logEvent("add_to_cart", search)
        val lib = AppsFlyerLib.getInstance()
        // AppsFlyer always gets a quantity of 1 next to the rounded price.
        val paramsMap: Map<String, Any?> = mapOf<String, Any?>(
            "af_currency" to currency,
            "af_price" to amount,
            "af_quantity" to 1
        )
        lib.logEvent(mContext, "af_add_to_cart", paramsMap)
    }

    @JvmStatic
    fun logBeginCheckout(micros: Long, currency: String) {
        val amount = BigDecimal(micros / 1_000_000.0)
            .setScale(5, BigDecimal.ROUND_HALF_UP)
            .toDouble()
        val params = bundleOf("fb_currency" to currency, "_valueToSum" to amount)
        mFbLogger.logEvent("fb_mobile_initiated_checkout", params)
        val search = bundleOf("currency" to currency, "value" to amount)
        mAnalytics.logEvent("begin_checkout", search)
        val lib = AppsFlyerLib.getInstance()
        val paramsMap: Map<String, Any?> = mapOf<String, Any?>(
            "af_currency" to currency,
            "af_price" to amount,
            "af_quantity" to 1
        )
        lib.logEvent(mContext, "af_initiated_checkout", paramsMap)
    }

    @JvmStatic
    fun logBannerClickWithId(position: String?, eventId: String) {
        // Only the Facebook logger receives this event, and a null position goes into the bundle
        // as null.
        mFbLogger.logEvent(
            "event_banner_click",
            bundleOf("position" to position, "event_id" to eventId))
    }

    @JvmStatic
    fun logBannerClick(position: String?) {
        mFbLogger.logEvent(
            "banner_click",
            bundleOf("position" to position))
        // Unlike logBannerClickWithId, this call also reaches the AnalyticsProvider.
        mAnalytics.bannerClick(position)
    }

    @JvmStatic
    fun logPurchase(micros: Long, currency: String) {
        val amount = BigDecimal(micros / 1_000_000.0)
            .setScale(5, BigDecimal.ROUND_HALF_UP)
            .toDouble()
        val params = bundleOf("fb_currency" to currency, "_valueToSum" to amount)
        val logger = mFbLogger
        // This amount is not rounded, while the amount inside params is rounded to five decimals.
        val purchaseAmount = BigDecimal(micros / 1_000_000.0)
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency, so none of the three sinks receives the purchase.
        val purchaseCurrency = Currency.getInstance(currency)
        logger.logPurchase(purchaseAmount, purchaseCurrency, params)
        // The provider gets the raw micros, not the converted amount.
        mAnalytics.purchase(micros, currency)
        val lib = AppsFlyerLib.getInstance()
        val paramsMap: Map<String, Any?> = mapOf<String, Any?>(
            "af_currency" to currency,
            "af_revenue" to amount,
            "af_quantity" to 1
        )
        // AppsFlyer gets the amount under af_revenue here instead of af_price.
        lib.logEvent(mContext, "af_purchase", paramsMap)
    }
}
