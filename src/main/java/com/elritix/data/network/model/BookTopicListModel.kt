/*
 * Pairs one optional topic with its books; keys missing from JSON fall back to null and an empty
 * list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicListModel(
    @Json(name = "topic_info")
    val bookSelection: BookTopicModel? = null,
    @Json(name = "book_list")
    val bookList: List<TopicBookModel> = listOf()
)
