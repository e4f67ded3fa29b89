/*
 * Holds one book record read from JSON and maps each snake_case key to a property. Every property
 * has a default, so an object can still be built when keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * With generateAdapter = true, Moshi uses ShelfRecentCollectModelJsonAdapter. A renamed key must
 * change both here and in that adapter's options list.
 */
@JsonClass(generateAdapter = true)
data class ShelfRecentCollectModel(
    @Json(name = "book_id")
    val id: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "book_tags")
    val tags: String = "",
    @Json(name = "book_status")
    val status: Int = 0,
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "subclass_name")
    val subclassName: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "book_score")
    val score: Float = 0f,
    @Json(name = "book_addon_icon")
    val bookTag: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: String = "",
    @Json(name = "total_pv")
    val totalPv: String = "",
)
