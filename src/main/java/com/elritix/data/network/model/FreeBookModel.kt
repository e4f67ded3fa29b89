/*
 * Holds one free-book entry from the network, with each property bound to a snake_case JSON key by
 * @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only bookCover is nullable and no property has a default, so the adapter rejects JSON that lacks
 * any other key.
 */
@JsonClass(generateAdapter = true)
data class FreeBookModel(
    @Json(name = "book_cover")
    val bookCover: BookCoverModel?, // 封面
    @Json(name = "book_id")
    val bookId: Int,
    @Json(name = "book_name")
    val bookName: String,
    @Json(name = "book_score")
    val bookScore: Double,
    @Json(name = "book_update")
    val bookUpdate: Long,
    @Json(name = "class_name")
    val className: String,
    @Json(name = "limit_end_time")
    val limitEndTime: Int,
    @Json(name = "section_id")
    val sectionId: Int,
    @Json(name = "subclass_id")
    val subclassId: Int,
    @Json(name = "update_time")
    val updateTime: Long
)
