/*
 * Badge state parsed from JSON; each of its four properties has a default, used when its key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeItemModel(
        @Json(name = "show")
        val show: Boolean = false,
        @Json(name = "message")
        val message: String = "",
        @Json(name = "multiparty")
        val multiparty: Boolean = false,
        @Json(name = "unread_num")
        val unreadNum: Int = 0
)
