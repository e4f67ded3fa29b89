/*
 * Holds an author with that author's books, books_total read into total and app_link read into
 * link.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * author has no default, so parsing fails if its key is missing, while the other fields fall back
 * to their defaults.
 */
@JsonClass(generateAdapter = true)
data class SameAuthorBooksModel(
    @Json(name = "author")
    val author: AuthorModel,
    @Json(name = "books")
    val books: List<BookModel> = emptyList(),
    @Json(name = "books_total")
    val total: Int = 0,
    @Json(name = "app_link")
    val link: String = "",
)
