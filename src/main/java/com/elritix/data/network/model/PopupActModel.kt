/*
 * Describes one popup entry decoded from JSON: text, image and link, start and end times, a
 * position, and two float arrays that default to four zeros. displayTime is @Transient, and its
 * adapter neither reads nor writes it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "start_time")
    val startTime: Long = 0L,
    @Json(name = "end_time")
    val endTime: Long = 0L,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "cancel_rect")
    val cancelRectF: FloatArray = FloatArray(4),
    @Json(name = "confirm_rect")
    val confirmRectF: FloatArray = FloatArray(4),
    @Transient
    var displayTime: Long = 0L
)
