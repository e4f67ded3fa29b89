/*
 * Ad configuration payload made of an update time and a list of ad items, both defaulted when
 * absent from JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time")
    val updateTime: Int = 0,
    @Json(name = "ads")
    val ads: List<AdConfigItemModel> = emptyList()
)
