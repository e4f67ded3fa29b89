/*
 * Holds discount, price, tip text and cost type values read from snake_case JSON keys. As a data
 * class it gets value-based equals, hashCode and copy, and because every field has a default, a
 * missing discount key yields 1f rather than the 0f used by ChapterSubscribeInfoModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterUnlockHintModel(
        //折扣值
        @Json(name = "discount")
        val discount: Float = 1f,
        //折扣实际说明
        @Json(name = "discount_relief")
        val discountText: String = "",
        //文案提示
        @Json(name = "read_tips")
        val readTips: String = "",
        //是否新书
        @Json(name = "is_new_book")
        val isNewBook: Boolean = false,
        //  原价
        @Json(name = "original_price")
        val originalPrice: Int = 0,
        //专享价
        @Json(name = "dedicated_premium")
        val dedicatedPremium: Int = 0,
        //实际价格
        @Json(name = "price")
        val realPrice: Int = 0,
        //vip文案提示
        @Json(name = "buy_vip_tips")
        val buyVipTips: String = "",
        @Json(name = "cost_type")
        val type: Int = 0
)
