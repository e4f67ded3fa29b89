/*
 * Parses the "list" key into AuthorModel entries, empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FollowedAuthorsModel(
    @Json(name = "list")
    val list: List<AuthorModel> = emptyList()
)
