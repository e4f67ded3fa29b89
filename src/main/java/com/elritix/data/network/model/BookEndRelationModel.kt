/*
 * Holds a related book id and a deep link, read from snake-case JSON keys. Both are optional, with
 * declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookEndRelationModel(
    @Json(name = "relation_book_id") val relationBookId: String = "",
    @Json(name = "deep_link") val deepLink: String = ""
)
