/*
 * Tags go under "book_tags" as one string; offset defaults to 0, and null tags, section or limit
 * are omitted by default.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TagsSearchModel(
    @Json(name = "book_tags")
    val tags: String? = null,
    @Json(name = "section")
    val section: Int? = null,
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int? = null
)
