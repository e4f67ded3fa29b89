/*
 * Holds a list of hot search words, which is empty when the words key is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotModel(
    @Json(name = "words")
    val words: List<String> = emptyList()
)
