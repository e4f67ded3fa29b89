/*
 * Holds one ad placement's settings; only state, timer and type are var fields, so only they can
 * change after construction.
 */
package app.model

/**
 * When a caller omits them, lastShowTime, state, timer, type and bookId default to zero.
 */
data class AdConfig(
    val id: String, // 广告参数id
    val platform: String, // 平台标识
    val page: String, // 广告页面编号
    val pageTitle: String, // 广告页面标题
    val desc: String, // 广告描述
    val reward: Int, // 奖励的金币数量
    val showNum: Int,
    val interval: Int, // 下一次广告出现间隔的最小时间
    val lastShowTime: Long = 0L,
    val totalNum: Int, // 总广告数量
    val versionId: Int, // 版本编号
    val pageId: Int, // 广告位pageId
    var state: Int = 0,
    var timer: Long = 0L,
    var type: Int = 0,
    val showBookNum: Int,
    val bookId: Int = 0,
    val dedicatedPremium: Int
)
