/*
 * Holds a list of PopupActModel items and a total count; both fall back to defaults when their
 * keys are missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfQuickListModel(
    val data: List<PopupActModel> = emptyList(),
    val total: Int = 0
)
