package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 读者福利中心响应
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "share_unlock") val shareSwitch: ReaderWelfareModel
)
