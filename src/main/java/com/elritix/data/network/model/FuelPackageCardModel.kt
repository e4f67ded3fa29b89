/*
 * Holds the cards list; a missing cards key yields an empty list by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FuelPackageCardModel(
        @Json(name = "cards")
        val cards: List<FuelPackageCardDetailModel> = listOf()
)
