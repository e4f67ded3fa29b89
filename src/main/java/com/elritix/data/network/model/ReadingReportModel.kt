/*
 * Describes a reading report reply whose five fields all have defaults, so its adapter can build
 * it when any JSON key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadingReportModel(
    @Json(name = "next_time") val nextTime: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "new_remind") val newRemind: Boolean = false,
    @Json(name = "finish_ids") val finishIds: List<Int> = listOf()
)
