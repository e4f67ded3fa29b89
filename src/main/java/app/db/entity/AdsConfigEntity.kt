package app.db.entity

import androidx.room.Entity

/** An ad placement's settings and show counters for one user, keyed by page. */
@Entity(tableName = "ads_config", primaryKeys = ["page", "userId"])
data class AdsConfigEntity(
    @JvmField var id: String = "",
    @JvmField var userId: Int = 0,
    @JvmField var platform: String = "",
    @JvmField var page: String = "",
    @JvmField var pageTitle: String = "",
    @JvmField var desc: String = "",
    @JvmField var reward: Int = 0,
    @JvmField var showNum: Int = 0,
    @JvmField var interval: Int = 0,
    @JvmField var lastShowTime: Long = 0L,
    @JvmField var totalNum: Int = 0,
    @JvmField var versionId: Int = 0,
    @JvmField var pageId: Int = 0
)
