/*
 * Declares the Moshi-mapped shape of a limited-free book record and binds each snake_case JSON key
 * to a property. Every property except cover has a constructor default, and cover may be null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * This is not a data class, so instances compare by identity.
 */
@JsonClass(generateAdapter = true)
class LimitedFreeBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "limit_time") val limitTime: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val cover: ImageModel?,
    @Json(name = "subclass_name") val subcategory: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "limit_end_time") val limitEndTime: Int = 0,
    @Json(name = "book_score") val score: Float = 0f,
)
