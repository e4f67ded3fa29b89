package app.model

/**
 * 書城導航項目
 *
 * @property action 自定義事件
 * @property appLink 應用程式鏈接
 * @property icon 圖標 URL
 * @property section 類型
 * @property title 標題
 * @property url 應用程式鏈接
 */
data class StoreNavigation(
    val title: String,
    val url: String,
    val icon: String,
    val appLink: String,
    val section: Int = 1,
    // TODO: Make enum
    val action: String,
)
