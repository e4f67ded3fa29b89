/*
 * Holds a deep link and an open flag, and a missing JSON key falls back to an empty string or
 * false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "is_open") val isOpen: Boolean = false,
)
