package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * One book of BookRecommendModel's list. Every field has a default, so a missing key parses as 0,
 * an empty string or a null cover.
 */
@JsonClass(generateAdapter = true)
data class BookRecommendItemModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null
)
