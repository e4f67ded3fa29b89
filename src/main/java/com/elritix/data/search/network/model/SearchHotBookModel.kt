/*
 * One group of books with its pos_id and title; every field has a zero or empty default.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
    @Json(name = "pos_id")
    val posId: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "books")
    val books: List<SearchBookModel> = emptyList()
)
