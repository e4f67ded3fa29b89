/*
 * Holds one dialog event's prize entry, mapping snake_case JSON keys to properties. Every one of
 * the nine properties has a default, so Moshi's generated adapter can read JSON containing any
 * subset of these keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogEventModel(
    @Json(name = "prize_id")
    val prizeId: Int = 0,

    @Json(name = "prize_name")
    val prizeName: String = "",

    @Json(name = "prize_condition")
    val prizeCondition: String = "",

    @Json(name = "reward_value")
    val rewardValue: Int = 0,

    @Json(name = "valid_day")
    val validDay: Int = 0,

    @Json(name = "prize_status")
    val prizeStatus: Int = 0,

    @Json(name = "desc")
    val desc: String = "",

    @Json(name = "event_id")
    val eventId: Int = 0,

    @Json(name = "img")
    val img: String = ""
)
