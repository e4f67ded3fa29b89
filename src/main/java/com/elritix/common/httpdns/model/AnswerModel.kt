/*
 * Holds name, type, TTL and data read from JSON, defaulting to empty, -1, 0 and empty when keys
 * are missing.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: Int = -1,
    @Json(name = "TTL")
    val TTL: Int = 0,
    @Json(name = "data")
    val data: String = "",
)
