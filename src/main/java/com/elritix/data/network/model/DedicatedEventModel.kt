/*
 * Parses the event id, prize id and prize value as Ints, each 0 when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DedicatedEventModel(
    @Json(name = "event_id")
    val eventId: Int = 0,
    @Json(name = "prize_id")
    val prizeId: Int = 0,
    @Json(name = "prize_value")
    val prizeValue: Int = 0
)
