/*
 * Holds one record with seven Int properties and three String properties, each mapped by @Json to
 * a snake_case key. Every property has a default, 0 or an empty string, which the adapter's
 * fallback constructor applies to any key missing from the input.
 */
package com.elritix.data.network.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
class ExchangeCashLogModel(
    @com.squareup.moshi.Json(name = "id")
    val id: Int = 0,
    @com.squareup.moshi.Json(name = "user_id")
    val userId: Int = 0,
    @com.squareup.moshi.Json(name = "channel")
    val channel: Int = 0,
    @com.squareup.moshi.Json(name = "cash")
    val cash: Int = 0,
    @com.squareup.moshi.Json(name = "timeline")
    val timeline: Int = 0,
    @com.squareup.moshi.Json(name = "complete_time")
    val completeTime: Int = 0,
    @com.squareup.moshi.Json(name = "status")
    val status: Int = 0,
    @com.squareup.moshi.Json(name = "status_text")
    val statusText: String = "",
    @com.squareup.moshi.Json(name = "type_text")
    val typeText: String = "",
    @com.squareup.moshi.Json(name = "channel_text")
    val channelText: String = ""
)
