/*
 * Wraps one optional BookModel read from the info key, null when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HotReadBookModel(
    @Json(name = "info")
    val info: BookModel? = null
)
