/*
 * Wraps the "monthlyCardList" array as list, which defaults to empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MonthCardProductModel(
    @Json(name = "monthlyCardList") val list: List<MonthlyCardListModel> = emptyList()
)
