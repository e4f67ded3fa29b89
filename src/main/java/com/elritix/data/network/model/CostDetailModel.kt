package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 购买章节信息
 *
 * @property id ID
 * @property bookId 小说ID
 * @property chapterId 章节ID
 * @property coin 货币消耗
 * @property premium 赠币消耗
 * @property costTime 消耗时间
 * @property chapterTitle 章节名称
 * @property discountCoin 打折货币消耗
 * @property batch 是否批量订阅
 */
@JsonClass(generateAdapter = true)
data class CostDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "cost_time") val costTime: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "reduction_coin") val discountCoin: Int = 0,
    @Json(name = "is_batch") val batch: Int = 0
)
