/*
 * Parses one payment channel. "channel_id", "channel_scale" and "opc_id" are Ints defaulting to 0;
 * the codes, names, badge text and colour, currency, country, payment type and logo are strings
 * defaulting to empty when their keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentChannelModel(
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "channel_code")
    val channelCode: String = "",
    @Json(name = "channel_id")
    val channelId: Int = 0,
    @Json(name = "channel_name")
    val channelName: String = "",
    @Json(name = "channel_scale")
    val channelScale: Int = 0,
    @Json(name = "currency_code")
    val currencyCode: String = "",
    @Json(name = "payment_type")
    val paymentType: String = "",
    @Json(name = "payment_logo")
    val paymentLogo: String = "",
    @Json(name = "country_code")
    val countryCode: String = "",
    @Json(name = "opc_id")
    val opcId: Int = 0
)
