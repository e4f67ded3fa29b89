/*
 * Carries a result code, a desc string and an optional CommentDataModel that stays null when
 * absent. As a plain class, not a data class, it compares by identity.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostCommentResultModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "data")
    val data: CommentDataModel? = null
)
