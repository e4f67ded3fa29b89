/*
 * A chapter-download tip with a float discount, a relief text and an integer whole_subscribe
 * value, all defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
    @Json(name = "discount") val discount: Float = 0f,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
) {
}
