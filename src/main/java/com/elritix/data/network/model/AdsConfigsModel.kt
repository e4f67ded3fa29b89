/*
 * Ad configurations keyed by string, read from the JSON key list into ads, together with an update
 * time; both default when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time")
    val updateTime: Int = 0,
    @Json(name = "list")
    val ads: Map<String, AdConfigModel> = mutableMapOf()
)
