/*
 * Describes one book entry in a ranking response, binding each snake_case JSON key to a Kotlin
 * property through its @Json name so Moshi can read and write it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default, so a missing key yields 0, an empty string or a null cover, except
 * bookStatus, which becomes 1, and totalPv, a count kept as text, which becomes "0".
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "read_num") val readNum: Int = 0,
    @Json(name = "book_status") val bookStatus: Int = 1,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "class_name") val category: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "subclass_name") val subCategory: String = "",
    @Json(name = "book_tags") val bookTags: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_score") val score: Double = 0.0,
    @Json(name = "total_pv") val totalPv: String = "0",
)
