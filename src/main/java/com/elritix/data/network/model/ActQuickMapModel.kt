/*
 * Maps the JSON "list" object to collection, using an empty map when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "list")
    val collection: Map<String, ActQuickModel> = mutableMapOf(),
)
