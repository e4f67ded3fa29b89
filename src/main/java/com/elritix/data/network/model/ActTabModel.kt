/*
 * Data class mapped to JSON by ActTabModelJsonAdapter. The actType property reads the "event_type"
 * key, and both times are Long values that default to 0L when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActTabModel(

    @Json(name = "type")
    val type: String = "",

    @Json(name = "event_type")
    val actType: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "start_time")
    val startTime: Long = 0L,

    @Json(name = "end_time")
    val endTime: Long = 0L
)
