/*
 * Wraps a "list" array of BookNameModel; a missing key gives an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    @Json(name = "list") val list: List<BookNameModel> = emptyList()
)
