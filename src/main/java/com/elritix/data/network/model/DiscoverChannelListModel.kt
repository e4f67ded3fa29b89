/*
 * Wraps a list of DiscoverChannelModel items, which is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "list")
    val list: List<DiscoverChannelModel> = emptyList(),
)
