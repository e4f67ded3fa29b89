/*
 * Holds a list of BookRewardModel entries with an Int count and a String count text, each
 * defaulting when its key is absent.
 */
package com.elritix.data.network.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @com.squareup.moshi.Json(name = "list")
    val list: List<BookRewardModel> = emptyList(),
    @com.squareup.moshi.Json(name = "reward_num")
    val rewardNum: Int = 0,
    @com.squareup.moshi.Json(name = "fuzzy_reward_num")
    val fuzzyRewardNum: String = ""
)
