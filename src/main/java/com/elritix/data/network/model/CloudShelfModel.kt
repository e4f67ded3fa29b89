/*
 * Parses one book of the cloud bookshelf. Times are Longs, and ids, counts and status are Ints,
 * all 0 when absent; strings default to empty and the cover to null. Unlike the snake_case keys
 * around it, the server's "isGive" key is camelCase.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
class CloudShelfModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "fav_time")
    val favTime: Long = 0L,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "book_update")
    val bookUpdate: Long = 0L,
    @Json(name = "last_chapter_id")
    val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title")
    val lastChapterTitle: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "isGive")
    val isGive: Int = 0,
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "book_chapters")
    val bookChapters: Int = 0,
    @Json(name = "book_status")
    val status: Int = 0
)
