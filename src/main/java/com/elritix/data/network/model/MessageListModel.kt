/*
 * Holds one message entry; each property reads the JSON key in its @Json annotation and defaults
 * to zero or an empty string when that key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class MessageListModel(
    @Json(name = "id") public val id: Int = 0,
    @Json(name = "title") public val title: String = "",
    @Json(name = "content") public val content: String = "",
    @Json(name = "status_code") public val statusCode: String = "",
    @Json(name = "add_time") public val addTime: Int = 0
)
