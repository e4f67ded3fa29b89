/*
 * Holds the invitation reward amount, read from the JSON key cash into money.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationAwardModel(
    @Json(name = "cash")
    val money: Int = 0
)
