/*
 * Describes a library book as twelve JSON-mapped properties, each with a default value, so any key
 * may be absent from the JSON and the property then takes its default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryBookModel(
    @Json(name = "tid")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "section_id")
    val section: Int = 0,
    @Json(name = "book_status")
    val status: Int = 0,
    @Json(name = "book_chapters")
    val chapterCount: Int = 0,
    @Json(name = "last_chapter_id")
    val lastChapterId: String = "",
    @Json(name = "last_chapter_title")
    val lastChapterName: String = "",
    @Json(name = "last_chapter_code")
    val lastChapterCode: Int = 0,
    @Json(name = "book_cover")
    val cover: com.elritix.common.network.model.ImageModel = com.elritix.common.network.model.ImageModel(),
    @Json(name = "read_chapter_code")
    val readingChapterCode: Int = 0,
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = ""
)
