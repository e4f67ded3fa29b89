/*
 * Holds what RetainPaymentModelJsonAdapter reads: a nullable charge_info object, plus content,
 * is_show and title, which fall back to empty or false when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetainPaymentModel(
    @Json(name = "charge_info") val retainChargeInfoModel: RetainChargeInfoModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "is_show") val isShow: Boolean = false,
    @Json(name = "title") val title: String = ""
)
