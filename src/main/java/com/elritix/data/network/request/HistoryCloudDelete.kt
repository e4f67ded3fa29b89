/*
 * Sends del under "book_id"; a null array is omitted by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HistoryCloudDelete(
    @Json(name = "book_id")
    val del: Array<String>? = null
)
