/*
 * Holds one chapter's id, title and text; each parameter has a default, so a missing key leaves 0
 * or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndPageChapterContentModel(
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "chapter_title")
    val title: String = "",
    @Json(name = "content")
    var content: String = "",
)
