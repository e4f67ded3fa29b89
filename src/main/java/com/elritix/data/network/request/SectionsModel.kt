/*
 * Holds section ids under JSON key section_ids, empty by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionsModel(
    @Json(name = "section_ids")
    val sections: IntArray = intArrayOf()
)
