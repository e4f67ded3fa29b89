package app.db.entity

import androidx.room.Entity

/** A book's reading state for a user (table library): position, favourite flag and auto-unlock. */
@Entity(tableName = "library", primaryKeys = ["bookId", "uid"])
data class ShelfEntity(
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var chapterPosition: Int = 0,
    @JvmField var indexPosition: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var readTime: Long = 0L,
    @JvmField var favorite: Boolean = false,
    @JvmField var autoSubscribe: Boolean = false,
    @JvmField var favTime: Long = 0L,
    @JvmField var isGive: Int = 0,
    @JvmField var uid: Int = 0,
    @JvmField var badgeText: String = "",
    @JvmField var badgeColor: String = "",
    @JvmField var firstChapterId: Int = 0
)
