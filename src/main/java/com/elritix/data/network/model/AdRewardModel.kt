/*
 * Maps the JSON keys in its @Json annotations onto eight read-only properties, each with a default
 * (-1 for code) used when its key is absent; as a plain class, instances compare by identity.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdRewardModel(
    @Json(name = "code")
    val code: Int = -1,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "reward")
    val reward: Int = 0,
    @Json(name = "props_reward")
    val propsReward: Int = 0,
    @Json(name = "msg")
    val msg: String = "",
    @Json(name = "is_update_version")
    val updateVersion: Boolean = false,
    @Json(name = "advertis_page")
    val page: String = "",
    @Json(name = "show_book_num")
    val showBookNum: Int = 0
)
