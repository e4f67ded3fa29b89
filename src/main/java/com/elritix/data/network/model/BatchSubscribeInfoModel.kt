/*
 * Pricing summary for a batch range; origin_price fills price, real_price fills discountPrice and
 * discount_relief fills discountText, while absent keys leave zero or empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeInfoModel(
    @Json(name = "start_chapter_title")
    val startChapterTitle: String = "",
    @Json(name = "end_chapter_title")
    val endChapterTitle: String = "",
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "origin_price")
    val price: Int = 0,
    @Json(name = "real_price")
    val discountPrice: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "discount")
    val discount: Float = 0F,
    @Json(name = "discount_relief")
    val discountText: String = ""
)
