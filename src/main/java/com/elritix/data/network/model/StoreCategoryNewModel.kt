/*
 * Describes a store category group read from JSON. Each of the four properties defaults to "" or 0
 * when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCategoryNewModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "image_url")
    val cover: String = "",
    @Json(name = "app_link")
    val appLink: String = "",
)
