/*
 * Request body with email, password and nickname strings under same-named JSON keys, each
 * defaulting to empty.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailPasswordModel(
    @Json(name = "email")
    val email: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "nickname")
    val nickname: String = ""
)
