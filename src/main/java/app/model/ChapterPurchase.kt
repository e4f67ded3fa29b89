package app.model

// Only chapterIds, validUntil and unlocked are kept; the other parameters are accepted but not stored.
class ChapterPurchase(
    val chapterIds: IntArray, // 在购买窗口的所有章节 id
    val validUntil: Long, // 过期时间
    discountRelief: String,
    val unlocked: Boolean, // 该购买是否解锁任何章节
    discount: String,
    originalPrice: String,
    realPrice: String,
)
