/*
 * Holds the first-pull flag and the list of cloud books, which default to false and empty when
 * their keys are missing.
 */
package com.elritix.data.network.model

import cloudmodel.CloudBookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CloudBookDataModel(
    @Json(name = "is_first_pull")
    val isFirstPull: Boolean = false,
    @Json(name = "list")
    val books: List<CloudBookModel> = emptyList()
)
