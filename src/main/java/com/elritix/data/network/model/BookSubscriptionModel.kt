/*
 * A data class of thirteen JSON-mapped properties, each with a default so that missing keys take
 * 0, false, an empty string or an empty array. Because chapterIds is an IntArray, the data class's
 * equals and hashCode compare that array by reference, not by its contents.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "chapter_ids") val chapterIds: IntArray = intArrayOf(),
    @Json(name = "free_limit_time") val freeLimitTime: Long = 0L,
    @Json(name = "discount_time") val discountTime: Long = 0L,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "whole_subscribe") val wholeSubscrpition: Boolean = false,
    @Json(name = "book_vip") val bookVip: Int = 0,
    @Json(name = "discount") val discount: String = "",
    @Json(name = "whole_original_price") val originalPrice: String = "",
    @Json(name = "whole_price") val realPrice: String = "",
    @Json(name = "user_vip_expiry") val vipExpiry: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0
)
