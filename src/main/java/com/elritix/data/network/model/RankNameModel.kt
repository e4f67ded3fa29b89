/*
 * Holds one ranking's type key and display name, each defaulting to an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankNameModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "name") val name: String = "",
)
