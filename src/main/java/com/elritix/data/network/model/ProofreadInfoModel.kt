/*
 * Holds one proofreading entry mapped from nine snake_case JSON keys, with numeric ones as Int and
 * text ones as String. Each property has a default of 0 or an empty string, so the constructor can
 * be called with any subset of them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofreadInfoModel(
    @Json(name = "create_time") val createTime: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0,
    @Json(name = "proofread_content") val proofreadContent: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "vote_num") val voteNum: Int = 0
)
