/*
 * Carries one chapter's subscription and pricing values under the snake_case JSON names given by
 * @Json. Every parameter has a default, so keys missing from the input leave zeros, false or empty
 * strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this annotated class with ChapterSubscribeInfoModelJsonAdapter by name.
 */
@JsonClass(generateAdapter = true)
class ChapterSubscribeInfoModel(
        @Json(name = "chapter_id")
        val id: Int = 0,
        @Json(name = "chapter_title")
        val title: String = "",
        @Json(name = "chapter_price")
        val realPrice: Int = 0,
        @Json(name = "chapter_content")
        val content: String = "",
        @Json(name = "read_tips")
        val readTips: String = "",
        @Json(name = "cost_type")
        val type: Int = 0,
        @Json(name = "is_new_book")
        val isNewBook: Boolean = false,
        @Json(name = "original_price")
        val originPrice: Int = 0,
        @Json(name = "if_discount_price")
        val discountPrice: Int = 0,
        @Json(name = "dedicated_premium")
        val dedicatedPremium: Int = 0,
        @Json(name = "discount")
        val discount: Float = 0f,
        @Json(name = "discount_relief")
        val discountText: String = ""
)
