/*
 * One book status with a numeric id and a name, read from the keys status and status_name; both
 * are required.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusItemModel(
    @Json(name = "status")
    val statusId: Int,
    @Json(name = "status_name")
    val statusName: String
)
