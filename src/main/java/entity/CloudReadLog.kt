package entity

import app.db.entity.BookLabel

/**
 * One entry of the cloud reading history as the local history copies it: chapterIndex is the
 * chapter's code (1-based) and readTime is in epoch seconds.
 */
class CloudReadLog(
    @JvmField val bookId: Int,
    @JvmField val bookName: String,
    @JvmField val chapterId: Int,
    @JvmField val chapterTitle: String,
    @JvmField val chapterIndex: Int,
    @JvmField val position: Int,
    @JvmField val readTime: Int,
    @JvmField val cover: BookLabel?,
)
