/*
 * Payment result read from JSON; each of seven fields falls back to 0 or an empty string when
 * absent, and "order_fee" fills orderPrice.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "order_type") val orderType: Int = 0,
    @Json(name = "order_fee") val orderPrice: String = ""
)
