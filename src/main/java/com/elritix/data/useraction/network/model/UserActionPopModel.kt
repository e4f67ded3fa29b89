/*
 * Holds a decoded popup response: a runtime flag plus popup details keyed by string.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; absent fields fall back to false and an empty map.
 */
@JsonClass(generateAdapter = true)
class UserActionPopModel(
    @param:Json(name = "runtime") val runtime: Boolean = false,
    @param:Json(name = "actions") val actions: MutableMap<String, UserActionPopActionDetailModel> = mutableMapOf()
)
