/*
 * Holds one wallet record from JSON: integers id, user_id and target_id, gold_num and cash_num as
 * strings, integers timeline and client_time, and a title, all defaulting to zero or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WalletDetailsModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "target_id") val targetId: Int = 0,
    @Json(name = "gold_num") val goldNum: String = "",
    @Json(name = "cash_num") val cashNum: String = "",
    @Json(name = "timeline") val timeline: Int = 0,
    @Json(name = "client_time") val clientTime: Int = 0,
    @Json(name = "title") val title: String = ""
)
