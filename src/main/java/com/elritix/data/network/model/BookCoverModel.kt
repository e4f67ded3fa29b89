/*
 * Holds one cover string from the JSON key vert, with a declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookCoverModel(
    @Json(name = "vert") val vert: String = ""
)
