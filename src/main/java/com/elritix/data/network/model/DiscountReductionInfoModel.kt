/*
 * Summarizes reductions with a coin total, a chapter total, a total and the list of detail
 * records; each is zero or empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountReductionInfoModel(
    @Json(name = "total_reduction_coin")
    val totalReductionCoin: Int = 0,
    @Json(name = "total_reduction_chapter")
    val totalReductionChapter: Int = 0,
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "data")
    val data: List<DiscountReductionInfoDetailModel> = emptyList(),
)
