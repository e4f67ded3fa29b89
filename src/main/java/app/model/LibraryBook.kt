/*
 * Immutable book record with chapter counts and codes, a required Image cover, and badge text and
 * colour.
 */
package app.model

data class LibraryBook(
    val id: String,
    val name: String,
    val section: Int,
    val status: Int,
    val chapterCount: Int,
    val lastChapterId: String,
    val lastChapterName: String,
    val lastChapterCode: Int,
    val cover: Image,
    val readingChapterCode: Int,
    val badgeText: String,
    val badgeColor: String
)
