/*
 * Holds one entry of book, chapter, position, read time, optional cover, section and
 * latest-chapter data as read from JSON. Every property has a default, so any key may be absent
 * and the object can still be built.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * The generated adapter falls back on these defaults through the synthetic constructor when keys
 * are missing; lastChapterId is a String while chapterId is an Int.
 */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",

    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "chapter_code") val chapterCode: Int = 0,

    @Json(name = "position") val position: Int = 0,
    @Json(name = "readtime") val readTime: Int = 0,

    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "section_id") val sectionId: Int = 0,

    @Json(name = "last_chapter_id") val lastChapterId: String = "",
    @Json(name = "last_chapter_code") val lastChapterCode: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = ""
)
