package app.db.entity

import androidx.room.Entity

/** A book's download state for one user. */
@Entity(tableName = "download", primaryKeys = ["bookId", "userId"])
data class ItemRecord(
    @JvmField var userId: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var bookName: String = "",
    @JvmField var subClassName: String = "",
    @JvmField var downloadState: Int = 0,
    @JvmField var downloadedChapterNum: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var updateTime: Long = 0L,
    @JvmField var downloadingChapterNum: Int = 0,
    @androidx.room.Embedded @JvmField var vert: BookLabel? = null
)
