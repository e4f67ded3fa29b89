/*
 * Moshi-decoded product entry whose absent JSON keys take the Kotlin defaults, while an explicit
 * null for these non-null properties makes the generated adapter throw. The counts coinNum and
 * premiumNum arrive as strings defaulting to "0", unlike the integer priceValue.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "premium")
    val premium: String = "",
    @Json(name = "priceValue")
    val priceValue: Int = 0,
    @Json(name = "first")
    val first: Boolean = false,
    @Json(name = "currency")
    val currencyCode: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "is_open_vip")
    val isOpenVip: Boolean = false,
    @Json(name = "vip_premium")
    val vipPremium: String = "",
    @Json(name = "prize")
    val prize: String = "",
    @Json(name = "coin_num")
    val coinNum: String = "0",
    @Json(name = "premium_num")
    val premiumNum: String = "0",
    @Json(name = "is_activity")
    val isActivity: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "current_time")
    val currentTime: Long = 0L,
    @Json(name = "is_new_user_event")
    val isNewUserEvent: Boolean = false,
)
