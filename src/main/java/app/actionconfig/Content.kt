package app.actionconfig

/**
 * The user-action (popup) config of one user: each page's popups, valid until expireTime (epoch
 * seconds).
 */
data class Content(
    val pages: Map<String, PageConfig>,
    val expireTime: Long,
    val userId: Int,
)
