/*
 * Immutable read position: book id, chapter id and title, position within the chapter, and read
 * time.
 */
package app.model

data class ReadLog(
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val position: Int,
    val readTime: Int
)
