/*
 * The "payload" object parses into detail, which is null when the key is absent or JSON null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WechatPayModel(
    @Json(name = "payload")
    val detail: WechatPaylDetailModel? = null
)
