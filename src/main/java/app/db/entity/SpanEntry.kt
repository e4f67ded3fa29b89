package app.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A bookmark: a marked position (chapter, paragraph, character) in a book, one per position and user. */
@Entity(tableName = "bookmark", indices = [Index(value = ["bookId", "chapterId", "chapterPosition", "userId"], name = "bookmarkIndex", unique = true)])
data class SpanEntry(
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var chapterPosition: Int = 0,
    @JvmField var indexPosition: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var markDesc: String = "",
    @JvmField var createTime: Long = 0L,
    @JvmField var userId: Int = 0,
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int = 0
)
