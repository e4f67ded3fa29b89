package app.firebase

import a0.l_2
import android.content.Context
import android.os.Bundle
import app.push.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

class FirebaseAnalyticsTracker(context: Context) : AnalyticsProvider {

    /**
     * Uses the application context so the tracker never holds an Activity for its lifetime.
     */
    private val analytics = FirebaseAnalytics.getInstance(context.applicationContext)

    /**
     * Passes the name and params through unchanged. Events logged with null carry no parameters.
     */
    override fun logEvent(eventName: String, params: Bundle?) {
        analytics.a(eventName, params)
    }

    override fun homeChannelClick(channelName: String) {
        analytics.a(
            "home_channel_click",
            l_2.c(Pair("name", channelName))
        )
    }

    override fun channelListClick() {
        analytics.a("channel_list_click", null)
    }

    override fun tagsClick() {
        analytics.a("tags_click", l_2.c(Pair("position", "home")))
    }

    override fun shareMine() {
        // The literal is never empty, so the position bundle is always attached.
        val bundle = "mine".takeIf { it.isNotEmpty() }?.let {
            l_2.c(Pair("position", it))
        }
        analytics.a("share", bundle)
    }

    override fun rankingClick() {
        analytics.a("ranking_click", l_2.c(Pair("position", "home")))
    }

    override fun purchase(amountMicros: Long, currency: String) {
        // Converts micros to major units, rounded half-up to five decimal places. Example:
        // 1_990_000 micros gives 1.99.
        val amount = BigDecimal(amountMicros.toDouble() / 1_000_000.0)
            .setScale(5, BigDecimal.ROUND_HALF_UP)
            .toDouble()

        analytics.a(
            "purchase",
            Bundle().apply {
                // value and currency are the standard purchase parameter names that analytics
                // reads for revenue.
                putDouble("value", amount)
                putString("currency", currency)
            }
        )
    }

    override fun profileUpdateAvatar() {
        analytics.a("profile_update_avatar", null)
    }

    override fun viewPay() {
        analytics.a("view_pay", l_2.c(Pair("position", "mine")))
    }

    override fun settingsClick() {
        analytics.a("settings_click", null)
    }

    override fun readingPrefClick() {
        analytics.a("reading_pref_click", null)
    }

    override fun homeGuessClick() {
        analytics.a("home_guess_click", null)
    }

    override fun mineRatingClick() {
        analytics.a("mine_rating_click", null)
    }

    override fun helpCenterClick() {
        analytics.a("help_center_click", null)
    }

    override fun mineNotificationClick() {
        analytics.a("mine_notification_click", null)
    }

    override fun login() {
        analytics.a("login", null)
    }

    override fun mineProfileClick() {
        analytics.a("mine_profile_click", null)
    }

    override fun bannerClick(position: String) {
        analytics.a("banner_click", l_2.c(Pair("position", position)))
    }

    override fun homeGuessTagClick() {
        analytics.a("home_guess_tag_click", null)
    }

    override fun recommendBookClick() {
        analytics.a("recommend_book_click", l_2.c(Pair("position", "home")))
    }

    override fun addToWishlist() {
        analytics.a("add_to_wishlist", null)
    }

    override fun mineLoginSkip() {
        analytics.a("mine_login_skip", null)
    }
}
