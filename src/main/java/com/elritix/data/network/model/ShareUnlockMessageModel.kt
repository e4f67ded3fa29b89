/*
 * Holds a response envelope of code, desc and optional data; every property has a default, so any
 * key may be missing from the JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareUnlockMessageModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "data")
    val data: ShareUnlockMessageDataModel? = null
)
