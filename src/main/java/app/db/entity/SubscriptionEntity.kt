package app.db.entity

import androidx.room.Entity

/** A chapter the user has unlocked (table subscribe); chapter 0 with entire set stands for the whole book. */
@Entity(tableName = "subscribe", primaryKeys = ["bookId", "chapterId", "userId"])
data class SubscriptionEntity(
    @JvmField var bookId: Int,
    @JvmField var chapterId: Int,
    @JvmField var entire: Boolean,
    @JvmField var userId: Int
)
