/*
 * Holds the tag, status and sort option lists from book_tags, book_status and book_filter, each
 * empty by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public class SearchFilterModel(
  @Json(name = "book_tags")
  public val tags: List<TagItemModel> = listOf(),
  @Json(name = "book_status")
  public val status: List<StatusItemModel> = listOf(),
  @Json(name = "book_filter")
  public val sort: List<SortItemModel> = listOf(),
)
