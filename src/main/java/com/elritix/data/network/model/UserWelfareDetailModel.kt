package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One welfare pop-up. Every property has a default, so an absent key falls back to 0, an empty
 * string or an empty list. The server spells the confirm area's key "comfirm_rect".
 */
@JsonClass(generateAdapter = true)
data class UserWelfareDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "group_id") val groupId: Int = 0,
    @Json(name = "start_time") val startTime: Int = 0,
    @Json(name = "end_time") val endTime: Int = 0,
    @Json(name = "pop_position") val popPosition: Int = 0,
    @Json(name = "cancel_rect") val cancelRect: List<Float> = emptyList(),
    @Json(name = "comfirm_rect") val confirmRect: List<Float> = emptyList()
)
