package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 话题数据传输对象。
 *
 * @property id 话题 id
 * @property name 名称
 * @property desc 描述
 * @property link 链接
 * @property image 图片
 * @property popPosition 弹出位置
 */
@JsonClass(generateAdapter = true)
class TopicModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "link")
    val link: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "pop_position")
    val popPosition: String = ""
)
