/*
 * Holds one book name read from the JSON key book_name, with a default when the key is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookNameModel(
    @Json(name = "book_name")
    val bookName: String = ""
)
