/*
 * Response body pairing payment channels from "channel_list" with purchase products from
 * "charge_list"; absent keys become empty lists or false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channel_list") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "charge_list") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "is_review") val isReview: Boolean = false
)
