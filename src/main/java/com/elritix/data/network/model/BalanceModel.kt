/*
 * Parses a user's balance through a Moshi-generated adapter: the coin, premium, gold and cash
 * counts are Ints, each 0 when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceModel(
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "gold_total")
    val goldTotal: Int = 0,
    @Json(name = "gold_remain")
    val goldRemain: Int = 0,
    @Json(name = "cash_total")
    val cashTotal: Int = 0,
    @Json(name = "cash_remain")
    val cashRemain: Int = 0
)
