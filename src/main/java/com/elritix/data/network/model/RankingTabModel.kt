/*
 * Describes one ranking tab: two icon URLs, its selectable entries read from the JSON key "item",
 * a type id and a title, all required.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "icon_url")
    val iconUrl: String,
    @Json(name = "icon_url_active")
    val iconUrlActive: String,
    @Json(name = "item")
    val list: List<RankingSelectModel>,
    @Json(name = "rank_type_id")
    val rankTypeId: Int,
    @Json(name = "rank_type_title")
    val rankTypeTitle: String
)
