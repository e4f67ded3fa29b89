/*
 * Holds one store recommendation entry as Moshi decodes it: a name and subtitle, lists of books,
 * topics, banners, categories, channels, tags and navigations, and several integer fields. Every
 * property has a default, so a missing key yields an empty string, an empty list or zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "title") val subtitle: String = "",
    val books: List<BookModel> = emptyList(),
    val topics: List<TopicModel> = emptyList(),
    val banners: List<StoreRecommendBannerModel> = emptyList(),
    val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Int = 0,
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "bookclass") val category: List<StoreCategoryModel> = emptyList(),
    @Json(name = "bookclass_new") val categoryNew: List<StoreCategoryNewModel> = emptyList(),
    @Json(name = "action_name") val actionName: String = "",
    val action: String = "",
    @Json(name = "discount_time") val discountTime: Int = 0,
    @Json(name = "next_id") val nextId: Int = 0,
    @Json(name = "channels") val channels: List<ChannelModel> = emptyList(),
    @Json(name = "top_tags") val topTags: List<TopTagModel> = emptyList(),
    @Json(name = "navigations") val navigations: List<StoreNavigationModel> = emptyList(),
)
