/*
 * Declares the BookExtensionModel data class with twelve properties, each mapped to a JSON key of
 * the same name and each given a default that fills in for an absent key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userId is the only nullable property, so a JSON null stays null instead of becoming 0.
 */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "bookId")
    val bookId: Int = 0,
    @Json(name = "chapterId")
    val chapterId: Int = 0,
    @Json(name = "chapterPosition")
    val chapterPosition: Int = 0,
    @Json(name = "indexPosition")
    val indexPosition: Int = 0,
    @Json(name = "chapterTitle")
    val chapterTitle: String = "",
    @Json(name = "readTime")
    val readTime: Long = 0,
    @Json(name = "favorite")
    val favorite: Boolean = false,
    @Json(name = "autoSubscribe")
    val autoSubscribe: Boolean = false,
    @Json(name = "userId")
    val userId: Int? = 0,
    @Json(name = "isGive")
    val isGive: Boolean = false,
    @Json(name = "badgeText")
    val badgeText: String = "",
    @Json(name = "badgeColor")
    val badgeColor: String = ""
)
