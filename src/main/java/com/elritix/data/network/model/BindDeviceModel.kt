/*
 * Maps JSON "status" to the Boolean isBound and "token" to a String, with both defaulted when
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "status")
    val isBound: Boolean = false,
    @Json(name = "token")
    val token: String = ""
)
