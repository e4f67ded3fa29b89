/*
 * Carries one topic's metadata as read from JSON; every property has a zero or empty-string
 * default, so keys missing from the response take those defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "topic_name")
    val topicName: String = "",
    @Json(name = "short_name")
    val shortName: String = "",
    @Json(name = "intro")
    val intro: String = "",
    @Json(name = "add_time")
    val addTime: String = "",
    @Json(name = "add_timeseconds")
    val addTimeSeconds: Int = 0,
    @Json(name = "topic_cover")
    val topicCover: String = "",
    @Json(name = "book_num")
    val bookNum: Int = 0,
    @Json(name = "read_num")
    val readNum: Int = 0,
    @Json(name = "user_num")
    val userNum: Int = 0
)
