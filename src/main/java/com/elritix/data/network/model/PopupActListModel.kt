/*
 * Holds popup entries and their total; both fall back to defaults when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActListModel(
    val list: List<PopupActModel> = listOf<PopupActModel>(),
    val total: Int = 0
)
