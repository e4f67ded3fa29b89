package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pop-up operation as stored (table PopupActEntity); the rects are "l,t,r,b" strings. */
@Entity(tableName = "PopupActEntity")
data class PopupAct(
    @PrimaryKey @JvmField var id: Int,
    @JvmField var popPosition: Int,
    @JvmField var title: String,
    @JvmField var desc: String,
    @JvmField var image: String,
    @JvmField var url: String,
    @JvmField var startTime: Long,
    @JvmField var endTime: Long,
    @JvmField var icon: String,
    @JvmField var cancelRectF: String,
    @JvmField var confirmRectF: String,
    @JvmField var displayTime: Long
)
