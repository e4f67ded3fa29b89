/*
 * Describes one genre list entry; absent keys default to an empty string or 0, and targetClassId
 * is numeric here.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenreListModel(
        @Json(name = "name")
        val name: String = "",
        @Json(name = "target_class_id")
        val targetClassId: Int = 0,
        @Json(name = "class_type")
        val classType: Int = 0,
        @Json(name = "image_url")
        val imageUrl: String = ""
)
