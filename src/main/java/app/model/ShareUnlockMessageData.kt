package app.model

/**
 * 分享解锁章节
 */
data class ShareUnlockMessageData(
    val userShareUnlockBalance: Int, // 剩余可解锁的章节个数
    val shareSwitch: ReaderWelfare?, // 每日可分享解锁章节个数详情
)
