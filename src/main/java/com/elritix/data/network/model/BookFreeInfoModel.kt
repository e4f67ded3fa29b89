/*
 * Holds a status code, two Long time values and a prompt string read from snake_case JSON keys,
 * each defaulting to zero or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "free_status")
    val freeStatus: Int = 0,
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "remain_time")
    val remainTime: Long = 0,
    @Json(name = "prompt")
    val prompt: String = ""
)
