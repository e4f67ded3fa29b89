/*
 * Holds a single string read from the JSON key comment_id, with a default used when that key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentDataModel(
    @Json(name = "comment_id")
    val commentId: String = ""
)
