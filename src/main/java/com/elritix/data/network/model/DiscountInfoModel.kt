/*
 * Carries the short form of a discount decoded from JSON by Moshi; each field has a default, so an
 * absent key yields zero or an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_bought and is_expiry are read as integers here, unlike the Boolean is_bought in
 * DiscountDetailInfoModel.
 */
@JsonClass(generateAdapter = true)
data class DiscountInfoModel(
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "is_bought") val isBought: Int = 0,
    @Json(name = "is_expiry") val isExpiry: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "expiry_time") val expiryTime: Int = 0
) {
    /**
     * The labels bought and expiry in this string differ from the property names isBought and
     * isExpiry.
     */
    override fun toString(): String {
        return "DiscountInfoModel(discount=$discount, bought=$isBought, expiry=$isExpiry, desc=$desc, expiryTime=$expiryTime)"
    }
}
