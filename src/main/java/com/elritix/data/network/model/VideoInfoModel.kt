/*
 * Holds one video entry mapped from snake_case JSON keys; every property has a default, so missing
 * keys leave 0, empty text or null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "video_cover") val videoCover: String = "",
    @Json(name = "video_id") val videoId: Int = 0,
    @Json(name = "video_url") val videoUrl: VideoUrlModel? = null
)
