/*
 * Holds the exists flag from JSON key exists, defaulting to false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailCheckModel(
    @Json(name = "exists") val exists: Boolean = false
)
