/*
 * Holds tag, status and sort option lists mapped from the JSON keys book_tags, book_status and
 * book_filter; each defaults to empty.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchFilterModel(
    @Json(name = "book_tags")
    val tags: List<TagItemModel> = emptyList(),
    @Json(name = "book_status")
    val status: List<StatusItemModel> = emptyList(),
    @Json(name = "book_filter")
    val sort: List<SortItemModel> = emptyList()
)
