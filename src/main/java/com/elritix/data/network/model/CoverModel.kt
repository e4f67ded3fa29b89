/*
 * Holds one string, vert, defaulting to empty when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverModel(
    @Json(name = "vert")
    val vert: String = ""
)
