/*
 * Holds a fuel package card's product, price and reward values; every property has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plain class rather than a data class, so equality is by reference.
 */
@JsonClass(generateAdapter = true)
class FuelPackageCardDetailModel(
    @Json(name = "product_id")
    val productId: String = "",
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "price_value")
    val priceValue: Int = 0,
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0,
    @Json(name = "type")
    val type: String = ""
)
