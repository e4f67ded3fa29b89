/*
 * Carries an error code and description from the JSON keys code and desc, defaulting to -2 and an
 * empty string.
 */
package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code")
    val code: Int = -2,
    @Json(name = "desc")
    val desc: String = "",
)
