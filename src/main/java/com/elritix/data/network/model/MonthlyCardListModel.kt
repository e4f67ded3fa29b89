package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One monthly card product of MonthCardProductModel. Keys are camelCase like the list's own key;
 * a missing key parses as an empty string or 0.
 */
@JsonClass(generateAdapter = true)
data class MonthlyCardListModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "priceValue") val priceValue: Int = 0,
    @Json(name = "currency") val currencyCode: String = ""
)
