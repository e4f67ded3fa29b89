package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 弹窗详情
 */
@JsonClass(generateAdapter = true)
class UserActionPopActionDetailModel(
    @param:Json(name = "id") val id: Int = 0,
    @param:Json(name = "title") val title: String = "",
    @param:Json(name = "desc") val desc: String = "",
    @param:Json(name = "action") val action: String = "",
    @param:Json(name = "action_name") val actionName: String = "",
    @param:Json(name = "start_time") val startTime: Long = 0,
    @param:Json(name = "end_time") val endTime: Long = 0,
    @param:Json(name = "update_time") val updateTime: Long = 0,
    @param:Json(name = "image") val image: String = "",
    @param:Json(name = "popup_weight") val popupWeight: Int = 0,
    @param:Json(name = "isLoop") val isLoop: Int = 0,
    @param:Json(name = "loop_time") val loopTime: Int = 0,
    @param:Json(name = "show_type") val showType: Int = 0,
    @param:Json(name = "cancel_rect") val cancelRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @param:Json(name = "confirm_rect") val confirmRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @param:Json(name = "books") val books: List<BookModel> = emptyList(),
    @param:Json(name = "pop_position") val popPosition: String = "",
    @param:Json(name = "action_condition") val actionCondition: String = "",
    @param:Json(name = "action_condition_num") val actionConditionNum: String = "",
    @param:Json(name = "event_id") val eventId: String = "",
    @param:Json(name = "group_id") val groupId: String = ""

)
