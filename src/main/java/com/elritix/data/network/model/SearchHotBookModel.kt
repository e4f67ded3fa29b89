/*
 * A titled list of books under a position id; each property has a default for missing JSON keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class SearchHotBookModel(
  @Json(name = "pos_id")
  public val posId: Int = 0,
  @Json(name = "title")
  public val title: String = "",
  @Json(name = "books")
  public val books: List<SearchBookModel> = listOf(),
)
