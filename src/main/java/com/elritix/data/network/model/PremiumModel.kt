/*
 * Holds one premium offer record read from JSON; each of its eleven fields defaults to zero or an
 * empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class, not a data class, so equals compares identity and there is no generated copy or
 * toString.
 */
@JsonClass(generateAdapter = true)
class PremiumModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "premium_coin") val coin: Int = 0,
    @Json(name = "premium_remain") val remain: Int = 0,
    @Json(name = "premium_create") val createTime: Int = 0,
    @Json(name = "premium_end") val endTime: Int = 0,
    @Json(name = "type") val type: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "action_name") val buttonText: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "book_name") val bookName: String = ""
)
