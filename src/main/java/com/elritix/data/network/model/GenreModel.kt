/*
 * Uses the same JSON keys as GenreListModel, but target_class_id is held as a String defaulting to
 * empty; absent keys take the shown defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenreModel(
        @Json(name = "name")
        val name: String = "",
        @Json(name = "target_class_id")
        val targetClassId: String = "",
        @Json(name = "class_type")
        val classType: Int = 0,
        @Json(name = "image_url")
        val imageUrl: String = ""
)
