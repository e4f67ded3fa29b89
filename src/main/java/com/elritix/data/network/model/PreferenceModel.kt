/*
 * Wraps a required list of book labels read from the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceModel(
    @Json(name = "list")
    val list: List<BookLabelModel>
)
