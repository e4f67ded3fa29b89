package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Holds one book from a search result as read from JSON; each of its fifteen properties has a
 * default, so numbers fall back to zero, text to an empty string and cover to null. Being a plain
 * class, it gets no generated equals, hashCode or copy.
 */
@JsonClass(generateAdapter = true)
class SearchBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name")val name: String = "",
    @Json(name = "author_name")val authorName: String = "",
    @Json(name = "book_label")val label: String = "",
    @Json(name = "book_intro")val intro: String = "",
    @Json(name = "book_words")val wordCount: Int = 0,
    @Json(name = "book_status")val status: Int = 0,
    @Json(name = "book_tags")val tags: String = "",
    @Json(name = "book_addon_icon")val bookTag: String = "",
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_score") val bookScore : Float = 0f,
    @Json(name = "total_pv") val totalPv : String = ""
)
