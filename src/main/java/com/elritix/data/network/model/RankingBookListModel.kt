/*
 * Holds one ranking's book entries and its title, which default to an empty list and an empty
 * title.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list") val list: List<RankBookModel> = emptyList(),
    @Json(name = "rank_type_title") val rankTypeTitle: String = "",
)
