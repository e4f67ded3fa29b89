/*
 * Top-level bookshelf sync body: is_first_push, hidden and mode plus a list of BookShelfSyncModel
 * entries, which folders extend. Every field has a default.
 */
package com.elritix.data.network.request

import bookshelf.BookShelfSyncModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncListModel(
    @Json(name = "is_first_push")
    val isFirstPush: Boolean = false,
    @Json(name = "hidden")
    val hidden: Int = 0,
    @Json(name = "mode")
    val mode: Int = 0,
    @Json(name = "list")
    val list: List<BookShelfSyncModel> = emptyList()
)
