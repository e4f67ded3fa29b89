/*
 * Request body of mobile and smsCode strings under JSON keys mobile and smscode, both defaulting
 * to empty.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileModel(
    @Json(name = "mobile")
    val mobile: String = "",
    @Json(name = "smscode")
    val smsCode: String = ""
)
