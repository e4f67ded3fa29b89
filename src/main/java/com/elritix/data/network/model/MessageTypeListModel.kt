/*
 * Describes one message category. The JSON keys differ from the property names: "type" fills id,
 * "name" fills title, and "checked" fills platform.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MessageTypeListModel(
    @Json(name = "type") val id: Int = 0,
    @Json(name = "name") val title: String = "",
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "unread_num") val unreadNum: Int = 0,
    @Json(name = "checked") val platform: Int = 0
)
