package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchModel(
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "keyword")
    val keyword: String? = null,
    @Json(name = "section")
    val section: Int? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "order")
    val order: Int? = null,
    @Json(name = "book_tag")
    val bookTag: String? = null,
    @Json(name = "group_id")
    val groupId: String? = null,
    @Json(name = "class_id")
    val classId: String? = null,
    @Json(name = "subclass_id")
    val subclassId: String? = null,
    @Json(name = "free")
    val free: Int? = null,
    @Json(name = "words")
    val words: Int? = null,
    @Json(name = "update")
    val update: Int? = null
)
