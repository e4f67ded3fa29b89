package externalweb

/**
 * 网页菜单点击事件
 */
enum class WebMenuAction {
    // 刷新
    REFRESH,

    // 返回
    BACK,

    // 前进
    FORWARD,

    // 错误上报
    REPORT
}
