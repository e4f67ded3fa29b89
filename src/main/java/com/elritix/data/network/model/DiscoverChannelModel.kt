/*
 * Holds a channel's id and name from the JSON keys channel_id and name, both defaulting to empty
 * strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverChannelModel(
        @Json(name = "channel_id") val channelId: String = "",
        @Json(name = "name") val name: String = ""
)
