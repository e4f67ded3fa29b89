/*
 * One chapter entry of a batch subscription; each property is read from a snake_case JSON key and
 * defaults to zero or empty when that key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "cost_time")
    val time: Int = 0,
    @Json(name = "chapter_title")
    val chapterTitle: String = ""
)
