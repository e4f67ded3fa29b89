/*
 * Holds a month ticket count read from "month_ticket_number", defaulting to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MonTicketModel(
    @Json(name = "month_ticket_number") val monthTicketNumber: Int = 0
)
