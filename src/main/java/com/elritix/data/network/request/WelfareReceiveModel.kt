/*
 * Sends ids under the "id" key; a null array is omitted by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WelfareReceiveModel(
    @Json(name = "id")
    val ids: IntArray? = null
)
