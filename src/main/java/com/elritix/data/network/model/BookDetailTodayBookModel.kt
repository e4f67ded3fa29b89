/*
 * Holds a book list and pos_id. Each falls back to its default, an empty list or 0, when absent
 * from the JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "list") val list: List<BookListModel> = listOf(),
    @Json(name = "pos_id") val posId: Int = 0
)
