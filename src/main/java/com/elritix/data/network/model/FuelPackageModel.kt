/*
 * Carries four package fields; each falls back to 0 or an empty string when its key is absent from
 * JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FuelPackageModel(
        @Json(name = "expired")
        val expired: Int = 0,
        @Json(name = "desc")
        val desc: String = "",
        @Json(name = "daily_receive")
        val dailyReceive: Int = 0,
        @Json(name = "status")
        val status: String = ""
)
