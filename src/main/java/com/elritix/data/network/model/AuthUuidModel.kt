/*
 * Carries a device id, timestamp and auth token; only timestamp lacks a default and must be
 * supplied.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthUuidModel(
    @Json(name = "device_id") val deviceId: String = "",
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "auth_token") val authToken: String = ""
)
