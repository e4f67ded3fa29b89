/*
 * Holds the type list and the message list read from the keys type_list and list, each taking an
 * empty list as its constructor default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDataModel(
    @Json(name = "type_list")
    val typeList: List<MessageTypeListModel> = listOf(),
    @Json(name = "list")
    val list: List<NewMessageModel> = listOf()
)
