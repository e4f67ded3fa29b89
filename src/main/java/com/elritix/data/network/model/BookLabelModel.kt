/*
 * Holds a titled list of ItemModel entries, both required when read from JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
    @Json(name = "item")
    val item: List<ItemModel>,
    @Json(name = "title")
    val title: String
)
