/*
 * Holds chapters read from "data" and a count from "total". Absent keys give an empty list and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "data") val data: List<SimpleChapterModel> = emptyList(),
    @Json(name = "total") val total: Int = 0
)
