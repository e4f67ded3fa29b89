/*
 * Wraps a BookShelf with reading position, favorite and subscription state, all mutable.
 */
package app.model

/**
 * The default list is a new ArrayList for each instance, holding nested ExtendBookShelf entries.
 */
data class ExtendBookShelf(
    var bookShelf: BookShelf,
    var chapterId: Int,
    var chapterPosition: Int,
    var indexPosition: Int,
    var chapterTitle: String?,
    var readTime: Long,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long,
    var list: MutableList<ExtendBookShelf> = ArrayList(),
)
