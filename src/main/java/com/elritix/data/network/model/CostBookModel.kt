package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * 已购买小说
 *
 * @property coin 货币消耗
 * @property premium 赠币消耗
 * @property costNum 消耗的章节数量
 * @property bookId 小说id
 * @property bookName 小说名称
 * @property authorName 作者名称
 * @property isDiscount 是否打折
 * @property bookCover 小说封面
 * @property entireSubscription 是否全本订阅
 * @property costTime 消耗时间
 * @property section 章节ID
 */
@JsonClass(generateAdapter = true)
data class CostBookModel(
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "cost_num") val costNum: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "is_discount") val isDiscount: Boolean = false,
    @Json(name = "book_cover") val bookCover: ImageModel?,
    @Json(name = "whole_subscribe") val entireSubscription: Boolean = false,
    @Json(name = "cost_time") val costTime: Long = 0L,
    @Json(name = "section_id") val section: Int = 0
)
