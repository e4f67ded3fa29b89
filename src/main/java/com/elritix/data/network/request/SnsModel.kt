/*
 * Holds a platform name under JSON key sns_platform, empty by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SnsModel(
    @Json(name = "sns_platform")
    val snsPlatform: String = ""
)
