package app.db.entity

import androidx.room.Embedded
import androidx.room.Entity

/** A book or folder entry of the bookshelf (table book_shelf). */
@Entity(tableName = "book_shelf", primaryKeys = ["tId", "bookId", "folderName", "userId"])
data class BookShelfEntry(
    @JvmField var userId: Int = 0,
    @JvmField var sectionId: Int = 0,
    @JvmField var bookStatus: Int = 0,
    @JvmField var bookUpdate: Long = 0L,
    @JvmField var bookChapters: Int = 0,
    @JvmField var lastChapterId: Int = 0,
    @JvmField var lastChapterTitle: String = "",
    @JvmField var isGive: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var bookName: String = "",
    @JvmField var subClassName: String = "",
    @Embedded @JvmField var vert: BookLabel? = null,
    @JvmField var badgeText: String = "",
    @JvmField var badgeColor: String = "",
    @JvmField var tId: String = "",
    @JvmField var folderName: String = "",
    @JvmField var orderFile: Float = 0f,
    @JvmField var order: Float = 0f,
    @JvmField var top: Int = 0,
    @JvmField var createTime: Long = 0L,
    @JvmField var bookUpdateState: Boolean = false
)
