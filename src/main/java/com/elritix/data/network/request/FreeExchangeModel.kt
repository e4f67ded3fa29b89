/*
 * Serializes "book_id", "event_id" and "free_type" as Ints, each 0 unless given.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FreeExchangeModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "event_id")
    val eventId: Int = 0,
    @Json(name = "free_type")
    val freeType: Int = 0
)
