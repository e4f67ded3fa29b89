/*
 * Holds one banner entry read from JSON, mapping snake_case keys such as banner_id and
 * pop_position onto Kotlin properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default of an empty string or zero, so an absent key still yields a
 * complete object.
 */
@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "banner_id")
    val bannerId: String = "",
    @Json(name = "cover")
    val cover: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "url")
    val url: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "pop_position")
    val popPosition: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "event_id")
    val eventId: String = "",
)
