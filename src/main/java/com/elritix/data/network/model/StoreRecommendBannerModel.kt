/*
 * Describes one recommended banner in the store, read from JSON; all nine fields are non-null
 * strings that fall back to an empty string when their key is missing from the object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendBannerModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "data_type")
    val dataType: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "app_link")
    val appLink: String = "",
    @Json(name = "img")
    val img: String = "",
    @Json(name = "pop_position")
    val popPosition: String = "",
    @Json(name = "event_id")
    val eventId: String = "",
    @Json(name = "group_id")
    val groupId: String = ""
)
