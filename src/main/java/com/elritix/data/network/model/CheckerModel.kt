package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to an existence check: "exists" is false when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class CheckerModel(
    @Json(name = "exists") val exists: Boolean = false
)
