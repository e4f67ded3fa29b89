/*
 * Holds a user and its token; a missing token becomes an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthModel(
    @Json(name = "user") val user: UserModel,
    @Json(name = "token") val token: String = ""
)
