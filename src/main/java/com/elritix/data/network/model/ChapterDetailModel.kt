/*
 * Describes one chapter as Moshi reads it; every property has a default, so absent keys are
 * allowed, and prev_chapter and next_chapter hold neighbouring chapters of this same type, which
 * may nest further.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    val id: Int = 0,
    val name: String = "",
    val vip: Int = 0,
    @Json(name = "prev_chapter") val prevChapter: ChapterDetailModel? = null,
    @Json(name = "next_chapter") val nextChapter: ChapterDetailModel? = null,
    val content: String = "",
    @Json(name = "utime") val hash: Int = 0,
    @Json(name = "chapter_code") val chapterCode: Int = 0,
    @Json(name = "like_num") val likeNum: Int = 0,
    @Json(name = "user_like") val userLike: Int = 0
)
