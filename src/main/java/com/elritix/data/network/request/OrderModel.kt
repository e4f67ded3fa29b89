/*
 * A request body of the Ints "fee" and "type", each 0 unless given.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderModel(
    @Json(name = "fee")
    val fee: Int = 0,
    @Json(name = "type")
    val type: Int = 0
)
