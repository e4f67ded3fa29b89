package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import bookshelf.BookShelfSyncModel as BaseModel

/**
 * A book entry for bookshelf synchronization.
 *
 */
@JsonClass(generateAdapter = true)
public class BookShelfSyncBookModel(
    @Json(name = "tid")
    public val tid: Int = 0,
    @Json(name = "order")
    public val order: Float = 0f,
    @Json(name = "order_file")
    public val orderFile: Float = 0f,
    @Json(name = "top")
    public val top: Int = 0,
) : BaseModel()
