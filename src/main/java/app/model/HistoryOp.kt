/*
 * Mutable reading-history entry whose id, book, chapter and read time can be changed in place.
 */
package app.model

data class HistoryOp(
    var id: Long,
    var bookId: Int,
    var chapterId: Int,
    var readTime: Int
)
