package app.db.entity

/**
 * A locally kept book: [updateTime] and [syncTime] are epoch seconds; [hasUpdate] marks a newer
 * chapter since the last read, [dirty] and [stale] force a refresh from the server.
 */
data class BookInfo(
    @JvmField var id: Int = 0,
    @JvmField var updateTime: Long = 0L,
    @JvmField var lastChapter: Int = 0,
    @JvmField var syncTime: Long = 0L,
    @JvmField var readTime: Long = 0L,
    @JvmField var hasUpdate: Boolean = false,
    @JvmField var dirty: Boolean = false,
    @JvmField var stale: Boolean = false,
    // The rest of the book table's row: what the book's page shows.
    @JvmField var name: String = "",
    @JvmField var chapterCount: Int = 0,
    @JvmField var authorName: String = "",
    @JvmField var authorId: Int = 0,
    @JvmField var caption: String = "",
    @JvmField var shortCaption: String = "",
    @JvmField var category: String = "",
    @JvmField var subcategory: String = "",
    @JvmField var lastChapterCode: Int = 0,
    @JvmField var lastChapterTitle: String = "",
    @JvmField var voteNumber: Int = 0,
    @JvmField var readNumber: Int = 0,
    @JvmField var status: Int = 0,
    @JvmField var label: String = "",
    @JvmField var tags: String = "",
    @JvmField var wordCount: Int = 0,
    @JvmField var sectionId: Int = 0,
    @JvmField var entireSubscribe: Boolean = false,
    @JvmField var evaluation: String = "",
    @JvmField var score: Float = 0f,
    @JvmField var bookTag: String = "",
    @JvmField var createTime: Long = 0L,
    @JvmField var copyright: String = "",
    @JvmField var isOriginal: Int = 0,
    @JvmField var ageClass: String = "",
    @JvmField var authorHomeLink: String = "",
    @JvmField var totalPv: String = "",
    @JvmField var vert: String? = null
)
