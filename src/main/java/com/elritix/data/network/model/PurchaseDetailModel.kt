/*
 * Moshi-decoded purchase detail record whose snake_case JSON keys map through @Json, and whose
 * absent keys fall back to zero or empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class, not a data class, so instances compare by identity and have no copy().
 */
@JsonClass(generateAdapter = true)
class PurchaseDetailModel(
    @Json(name = "order_fee")
    val orderFee: Float = 0f,
    @Json(name = "order_coin")
    val orderCoin: Int = 0,
    @Json(name = "order_premium")
    val orderPremium: Int = 0,
    @Json(name = "order_modify")
    val orderModify: Int = 0,
    @Json(name = "product_name")
    val productName: String = "",
    @Json(name = "channel_name")
    val channelName: String = "",
    @Json(name = "currency_code")
    val currencyCode: String = "",
)
