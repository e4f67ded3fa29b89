/*
 * Wraps one url string from JSON, which defaults to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareTokenInfoModel(
    val url: String = "",
)
