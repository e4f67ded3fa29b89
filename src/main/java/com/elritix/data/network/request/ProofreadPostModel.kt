/*
 * Carries a book id, chapter id and paragraph index as ints, plus two texts under
 * chapter_error_content and chapter_content; every field defaults to zero or an empty string.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProofreadPostModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "what_paragraph")
    val indexOfParagraph: Int = 0,
    @Json(name = "chapter_error_content")
    val content: String = "",
    @Json(name = "chapter_content")
    val proofreadContent: String = ""
)
