/*
 * Holds a check-in result: an Int premium, the lottery_list int array and the double flag, each
 * defaulted when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckInModel(
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "lottery_list")
    val list: IntArray = intArrayOf(),
    @Json(name = "double")
    val double: Boolean = false
)
