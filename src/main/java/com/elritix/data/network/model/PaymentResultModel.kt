/*
 * Holds a payment result read from the JSON keys code, desc and data, with every field defaulting
 * when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val message: String = "",
    @Json(name = "data") val data: DialogRecommendModel = DialogRecommendModel(),
    @Transient val purchaseToken: String = "",
    @Transient val skuId: String = ""
)
