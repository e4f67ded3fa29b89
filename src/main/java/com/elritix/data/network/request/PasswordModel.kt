/*
 * Request body: mobile and password default to empty, while smsCode, sent as smscode, is nullable
 * and defaults to null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PasswordModel(
    @Json(name = "mobile")
    val mobile: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "smscode")
    val smsCode: String? = null
)
