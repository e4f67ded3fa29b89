/*
 * Carries the is_new_book flag, new_book_limit_time, vote and reward counts with their fuzzy_
 * string forms, and book_month_ticket. Every property has a default; the string ones default to
 * "0".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
    @Json(name = "is_new_book")
    val isNewBook: Boolean = false,
    @Json(name = "new_book_limit_time")
    val time: Int = 0,
    @Json(name = "vote_number")
    val voteNumber: Int = 0,
    @Json(name = "fuzzy_vote_number")
    val fuzzyVoteNumber: String = "0",
    @Json(name = "reward_num")
    val rewardNum: Int = 0,
    @Json(name = "fuzzy_reward_num")
    val fuzzyRewardNum: String = "0",
    @Json(name = "book_month_ticket")
    val bookMonthTicket: String = "0",
)
