/*
 * Holds a reward string and a premium name read from the reward and premium_name keys, both
 * defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyRewardsModel(
    @Json(name = "reward")
    val reward: String = "",
    @Json(name = "premium_name")
    val premiumName: String = ""
)
