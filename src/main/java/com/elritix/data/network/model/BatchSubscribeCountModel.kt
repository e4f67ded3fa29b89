/*
 * Carries a list of subscribe items and a total count, both defaulting to empty or zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeCountModel(
    val data: List<BatchSubscribeItemModel> = emptyList(),
    val total: Int = 0,
)
