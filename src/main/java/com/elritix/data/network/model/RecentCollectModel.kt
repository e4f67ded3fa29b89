/*
 * Groups a name, a title, a list of ShelfRecentCollectModel entries under the list key and a
 * pos_id number. The defaults are empty strings, an empty list and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentCollectModel(

    @Json(name = "name") val name: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "list") val data: List<ShelfRecentCollectModel> = listOf(),
    @Json(name = "pos_id") val postId: Int = 0
)
