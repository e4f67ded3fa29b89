/*
 * Holds one operation entry from JSON, with each @Json name giving its wire key. The generated
 * adapter falls back to these defaults (0, 0F, empty string, empty list) for any key the JSON
 * omits.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter's reflective constructor lookup lists these property types in this order,
 * so the adapter must be regenerated when properties change.
 */
@JsonClass(generateAdapter = true)
data class ActOperationModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "start_time")
    val startTime: Int = 0,
    @Json(name = "end_time")
    val endTime: Int = 0,
    @Json(name = "update_time")
    val updateTime: Float = 0F,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    @Json(name = "pop_type")
    val popType: Int = 0,
    @Json(name = "pop_relation_id")
    val popRelationId: Int = 0,
    @Json(name = "image")
    val image: String = "",
    @Json(name = "cancel_rect")
    val cancelRect: List<Float> = emptyList(),
    @Json(name = "confirm_rect")
    val confirmRect: List<Float> = emptyList(),
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "event_id")
    val eventId: String = "",
)
