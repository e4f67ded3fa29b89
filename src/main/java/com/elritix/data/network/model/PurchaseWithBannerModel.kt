/*
 * Response shape that pairs a product list with an optional banner; both have defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseWithBannerModel(
    @Json(name = "data") val data: List<PurchaseProductModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null
)
