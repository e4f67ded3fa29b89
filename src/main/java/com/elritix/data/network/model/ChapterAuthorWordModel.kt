/*
 * Chapter author note decoded by Moshi; key id maps to chapterId and chapter_note to authorWord,
 * each defaulting to 0 or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    @Json(name = "id")
    val chapterId: Int = 0,
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "author_avatar")
    val authorAvatar: String = "",
    @Json(name = "chapter_note")
    val authorWord: String = ""
)
