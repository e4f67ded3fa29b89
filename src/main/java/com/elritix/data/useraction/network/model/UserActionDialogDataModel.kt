/*
 * Declares a Moshi-mapped value with a Long expire_time and a string-keyed map of pop models,
 * defaulting to zero and an empty map.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserActionDialogDataModel(
    @Json(name = "expire_time")
    val expireTime: Long = 0,//过期时间戳
    @Json(name = "pops")
    val pops: MutableMap<String, UserActionPopModel> = mutableMapOf()
)
