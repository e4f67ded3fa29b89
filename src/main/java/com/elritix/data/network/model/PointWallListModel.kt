/*
 * Wraps the "position_list" array of PositionModel; a missing key gives an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointWallListModel(
    @Json(name = "position_list") val positionList: List<PositionModel> = emptyList()
)
