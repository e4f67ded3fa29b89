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
    @JvmField var stale: Boolean = false
)
