package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 话题推荐数据传输对象，包含标题和对应的推荐列表。
 *
 * @property title 标题
 * @property data 推荐项列表（复用 StoreRecommendModel）
 */
@JsonClass(generateAdapter = true)
data class TopicRecommendModel(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "data")
    val data: List<StoreRecommendModel> = listOf()
)
