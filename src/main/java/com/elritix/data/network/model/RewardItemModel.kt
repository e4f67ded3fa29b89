/*
 * Holds one reward entry read from JSON, mapping snake_case keys such as prize_id and coin_name
 * onto properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If a key is absent, its default of 0 or an empty string is used.
 */
@JsonClass(generateAdapter = true)
class RewardItemModel(
    @Json(name = "prize_id")
    val prizeId: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "value")
    val value: Int = 0,
    @Json(name = "coin_name")
    val coinName: String = "",
    @Json(name = "img")
    val img: String = ""
)
