package app.model

/**
 * section is the only nullable field. lastChapterId is a String, unlike chapterId.
 */
data class ReadLogItem(
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterTitle: String,
    val chapterCode: Int,
    val position: Int,
    val readTime: Int,
    val bookCover: String,
    val section: Int?,
    val lastChapterId: String,
    val lastChapterCode: Int,
    val lastChapterTitle: String,
    val inLibrary: Boolean
)
{
    // The id a history mark names: the book's.
    @JvmField val id: Int = bookId

    companion object {
        /** The item with its library mark set as given. */
        @JvmStatic
        fun withMark(item: ReadLogItem, mark: Boolean) = item.copy(inLibrary = mark)
    }
}
