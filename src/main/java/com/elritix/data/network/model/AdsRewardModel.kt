/*
 * Wraps the integer JSON field reward, which defaults to zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsRewardModel(
    @Json(name = "reward") val reward: Int = 0
)
