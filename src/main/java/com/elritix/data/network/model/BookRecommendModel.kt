/*
 * Parses a recommendation block: a list of BookRecommendItemModel books and four section titles,
 * with each title an empty string and the list empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookRecommendModel(
    @Json(name = "list")
    val list: List<BookRecommendItemModel> = emptyList(),
    @Json(name = "dedicated_book_title")
    val dedicatedBookTitle: String = "",
    @Json(name = "freelimit_book_title")
    val freelimitBookTitle: String = "",
    @Json(name = "ads_freelimit_book_title")
    val adsFreelimitBookTitle: String = "",
    @Json(name = "ordinary_book_title")
    val ordinaryBookTitle: String = ""
)
