/*
 * Parses one menu entry: "id" and "show_type" are Ints defaulting to 0, and the deep link, icon,
 * title, position, show value and show colour are strings defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MotionMenuModel(
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "position")
    val position: String = "",
    @Json(name = "show_type")
    val showType: Int = 0,
    @Json(name = "show_value")
    val showValue: String = "",
    @Json(name = "show_color")
    val showColor: String = ""
)
