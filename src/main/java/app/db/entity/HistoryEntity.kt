package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A reading-history change not yet sent to the server (table history_op). */
@Entity(tableName = "history_op")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long?,
    @JvmField var uid: Int,
    @JvmField var bookId: Int,
    @JvmField var chapterId: Int,
    @JvmField var readTime: Int
)
