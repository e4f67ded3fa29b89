/*
 * Pairs a list of PointWallModel items with an integer position, each defaulting when its key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "list")
    val list: List<PointWallModel> = emptyList(),
    @Json(name = "position")
    val position: Int = 0
)
