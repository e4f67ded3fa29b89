/*
 * Maps snake_case JSON keys to a balance defaulting to 0 and an optional ReaderWelfareModel
 * defaulting to null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareUnlockMessageDataModel(
    @Json(name = "user_share_unlock_balance") val userShareUnlockBalance: Int = 0,
    @Json(name = "share_unlock") val shareUnlock: ReaderWelfareModel? = null,
)
