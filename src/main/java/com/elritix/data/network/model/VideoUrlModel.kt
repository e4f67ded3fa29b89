/*
 * Holds a single URL string under the JSON key default, empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUrlModel(
    @Json(name = "default") val default: String = ""
)
