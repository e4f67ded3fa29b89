/*
 * Declares one method per tracked user action, so callers report an event without building a
 * Bundle themselves. logEvent covers any other event name with optional params. purchase carries
 * an amount with a currency code, and bannerClick accepts a null position.
 */
package app.push

import android.os.Bundle

/** Analytics events of the app, sent through one provider (Firebase on Google builds). */
interface AnalyticsProvider {
    fun logEvent(eventName: String, params: Bundle?)
    fun homeChannelClick(channelName: String)
    fun channelListClick()
    fun tagsClick()
    fun shareMine()
    fun rankingClick()
    fun purchase(amountMicros: Long, currency: String)
    fun profileUpdateAvatar()
    fun viewPay()
    fun settingsClick()
    fun readingPrefClick()
    fun homeGuessClick()
    fun mineRatingClick()
    fun helpCenterClick()
    fun mineNotificationClick()
    fun login()
    fun mineProfileClick()
    fun bannerClick(position: String?)
    fun homeGuessTagClick()
    fun recommendBookClick()
    fun addToWishlist()
    fun mineLoginSkip()
}
