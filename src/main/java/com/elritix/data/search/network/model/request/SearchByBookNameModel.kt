/*
 * A search request body: offset defaults to 0 and is always written, while limit, book_name and
 * section are omitted by default when null.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchByBookNameModel(
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "book_name")
    val bookName: String? = null,
    @Json(name = "section")
    val section: Int? = null
)
