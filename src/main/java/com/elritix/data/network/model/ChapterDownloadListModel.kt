/*
 * Wraps a list of item models with two Int flags; dedicatedPremium has no default, so its JSON key
 * is required.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "data") val data: List<ChapterDownloadItemModel> = listOf(),
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int
)
