/*
 * Sends app analytics events to Firebase Analytics through the AnalyticsProvider interface. Each
 * override maps one UI action to a fixed event name. Only some events get a bundle, holding a
 * position, a channel name or a purchase amount and currency. The rest send no parameters. The
 * Firebase instance is fetched once, from the application context, when the tracker is built and
 * is shared by every call.
 */
package app.firebase

import androidx.core.os.bundleOf
import android.content.Context
import android.os.Bundle
import app.push.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

class FirebaseAnalyticsTracker(context: Context) : AnalyticsProvider {

    private val analytics = FirebaseAnalytics.getInstance(context.applicationContext)

    override fun logEvent(eventName: String, params: Bundle?) {
        analytics.logEvent(eventName, params)
    }

    override fun homeChannelClick(channelName: String) {
        analytics.logEvent(
            "home_channel_click",
            bundleOf(Pair("name", channelName))
        )
    }

    override fun channelListClick() {
        analytics.logEvent("channel_list_click", null)
    }

    override fun tagsClick() {
        analytics.logEvent("tags_click", bundleOf(Pair("position", "home")))
    }

    override fun shareMine() {
        // "mine" is a non-empty literal, so takeIf always passes and the event always carries
        // position=mine.
        val bundle = "mine".takeIf { it.isNotEmpty() }?.let {
            bundleOf(Pair("position", it))
        }
        analytics.logEvent("share", bundle)
    }

    override fun rankingClick() {
        analytics.logEvent("ranking_click", bundleOf(Pair("position", "home")))
    }

    override fun purchase(amountMicros: Long, currency: String) {
        // Converts micros to currency units rounded half-up to five decimals. For example,
        // 4_990_000 micros divides to 4.99 and stays 4.99 after scaling.
        val amount = BigDecimal(amountMicros.toDouble() / 1_000_000.0)
            .setScale(5, BigDecimal.ROUND_HALF_UP)
            .toDouble()

        analytics.logEvent(
            "purchase",
            Bundle().apply {
                putDouble("value", amount)
                putString("currency", currency)
            }
        )
    }

    override fun profileUpdateAvatar() {
        analytics.logEvent("profile_update_avatar", null)
    }

    override fun viewPay() {
        analytics.logEvent("view_pay", bundleOf(Pair("position", "mine")))
    }

    override fun settingsClick() {
        analytics.logEvent("settings_click", null)
    }

    override fun readingPrefClick() {
        analytics.logEvent("reading_pref_click", null)
    }

    override fun homeGuessClick() {
        analytics.logEvent("home_guess_click", null)
    }

    override fun mineRatingClick() {
        analytics.logEvent("mine_rating_click", null)
    }

    override fun helpCenterClick() {
        analytics.logEvent("help_center_click", null)
    }

    override fun mineNotificationClick() {
        analytics.logEvent("mine_notification_click", null)
    }

    override fun login() {
        analytics.logEvent("login", null)
    }

    override fun mineProfileClick() {
        analytics.logEvent("mine_profile_click", null)
    }

    override fun bannerClick(position: String?) {
        // A null position is stored as a null entry under "position" rather than being left out of
        // the bundle.
        analytics.logEvent("banner_click", bundleOf(Pair("position", position)))
    }

    override fun homeGuessTagClick() {
        analytics.logEvent("home_guess_tag_click", null)
    }

    override fun recommendBookClick() {
        analytics.logEvent("recommend_book_click", bundleOf(Pair("position", "home")))
    }

    override fun addToWishlist() {
        analytics.logEvent("add_to_wishlist", null)
    }

    override fun mineLoginSkip() {
        analytics.logEvent("mine_login_skip", null)
    }
}
