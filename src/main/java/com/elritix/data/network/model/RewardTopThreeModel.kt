/*
 * Holds the top-three entries with reward_num as an Int and fuzzy_reward_num kept as a String; a
 * missing list becomes empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardTopThreeModel(
    @Json(name = "list")
    val list: List<RewardTopThreeItemModel> = emptyList(),
    @Json(name = "reward_num")
    val rewardNum: Int = 0,
    @Json(name = "fuzzy_reward_num")
    val fuzzyRewardNum: String = ""
)
