/*
 * Holds a named list of dialog events; both properties default, so either JSON key may be absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogEventListModel(
    @Json(name = "name")
    val name: String = "",

    @Json(name = "eventList")
    val eventList: List<DialogEventModel> = emptyList()
)
