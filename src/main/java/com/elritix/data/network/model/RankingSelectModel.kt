/*
 * Holds one selectable ranking entry; all three JSON keys are required, with no defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "data_type")
    val dataType: Int,
    @Json(name = "rank_id")
    val rankId: Int,
    @Json(name = "rank_title")
    val rankTitle: String
)
