/*
 * Wraps one chapter response in which chapter has no default and must be present in the JSON;
 * success, code, desc, balance, actual, realUnlockPrice and hint fall back to the values declared
 * here.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "success") val success: Int = -1,
    @Json(name = "code") val code: Int = -2,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "chapter") val chapter: ChapterDetailModel,
    @Json(name = "balance") val balance: BalanceModel? = null,
    @Json(name = "this_subscribe") val actual: Int = 0,
    @Json(name = "subscribe_price") val realUnlockPrice: Int = 0,
    @Json(name = "hint") val hint: ChapterUnlockHintModel? = null
)
