/*
 * A preference selection request with a type, a section and a list of tag items; every field is
 * required.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersModel(
    @Json(name = "select_type")
    val selectType: Int,
    @Json(name = "section")
    val section: Int,
    @Json(name = "select")
    val select: List<PrefersItemModel>
)
