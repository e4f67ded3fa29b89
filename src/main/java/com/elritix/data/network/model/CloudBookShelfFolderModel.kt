/*
 * Describes a shelf folder: its id, name, order and top values and the books it holds, each
 * falling back to its default when its JSON key is missing.
 */
package com.elritix.data.network.model

import cloudmodel.CloudBookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    @Json(name = "tid")
    val tid: String = "",
    @Json(name = "name")
    val folderName: String = "",
    @Json(name = "order")
    val order: Float = 0f,
    @Json(name = "top")
    val top: Int = 0,
    @Json(name = "items")
    val books: List<CloudBookShelfModel> = emptyList()
) : CloudBookModel()
