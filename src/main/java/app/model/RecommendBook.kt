/*
 * Book summary record whose cover may be null, unlike LibraryBook's cover.
 */
package app.model

data class RecommendBook(
    val id: Int,
    val name: String,
    val intro: String,
    val readBookText: String,
    val cover: Image?,
    val totalPv: String,
    val lastChapterCode: Int
)
