/*
 * Holds the hot search words from the "words" key, empty by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class SearchHotModel(
  @Json(name = "words")
  public val words: List<String> = listOf(),
)
