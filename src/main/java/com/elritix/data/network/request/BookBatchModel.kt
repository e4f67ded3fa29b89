package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing [BookBatchModel].
 *
 */
@JsonClass(generateAdapter = true)
public class BookBatchModel(
    /**
     * Book id array
     */
    @Json(name = "book_id")
    public val ids: IntArray = IntArray(0),
    /**
     * Optional shield flag
     */
    @Json(name = "spread_shield")
    public val shield: Boolean? = null,
)
