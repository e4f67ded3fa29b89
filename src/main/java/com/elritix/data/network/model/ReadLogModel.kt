/*
 * Holds a book ID, chapter ID and title, position and read time; every property has a default, so
 * any JSON key may be missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadLogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "position") val position: Int = 0,
    @Json(name = "readtime") val readTime: Int = 0
)
