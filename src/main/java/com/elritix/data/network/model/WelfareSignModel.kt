/*
 * Parses the sign-in calendar: a "list" of days, the background URL, today's and tomorrow's
 * premium as strings, and today's date; absent keys give empty values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WelfareSignModel(
    @Json(name = "list")
    val welfareSignList: List<WelfareSignListModel> = emptyList(),
    @Json(name = "background_url")
    val bgCover: String = "",
    @Json(name = "today_premium")
    val todayPremium: String = "",
    @Json(name = "tomorrow_premium")
    val tomorrowPremium: String = "",
    @Json(name = "today_date")
    val todayDate: String = ""
)
