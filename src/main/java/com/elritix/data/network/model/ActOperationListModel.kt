/*
 * Operation entries read from data plus a total value, each defaulting when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "data")
    val list: List<ActOperationModel> = emptyList(),

    @Json(name = "total")
    val total: Int = 0
)
