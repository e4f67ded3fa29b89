/*
 * Holds one page of items of type T with a total count; the keys next_offset and next_id map to
 * the nullable next and nextToken.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next_offset") val next: Int? = 0,
    @Json(name = "next_id") val nextToken: String? = null
)
