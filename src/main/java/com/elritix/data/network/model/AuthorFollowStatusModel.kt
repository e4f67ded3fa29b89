/*
 * Wraps a single follow flag that is false when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel(
    @Json(name = "followStatus") val followStatus: Boolean = false
)
