/*
 * A discount option entry: count and discount use their property names as JSON keys, and only
 * discount_desc is renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeItemModel(
    val count: Int = 0,
    val discount: Int = 0,
    @Json(name = "discount_desc")
    val discountDesc: String = ""
)
