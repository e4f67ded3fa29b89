/*
 * Holds one boolean read from the JSON key result, false when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProofreadModel(
    @Json(name = "result")
    val access: Boolean = false
)
