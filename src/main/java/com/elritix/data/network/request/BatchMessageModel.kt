package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing [BatchMessageModel].
 *
 */
@JsonClass(generateAdapter = true)
public class BatchMessageModel(
    /**
     * Message id array
     */
    @Json(name = "message_ids")
    public val sections: IntArray = IntArray(0),
)
