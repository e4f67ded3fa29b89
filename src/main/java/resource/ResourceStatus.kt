package resource

/**
 * Load status of a screen or a list: Loading, Success, Empty, Ended (no more pages) or Failure
 * with the server's code and message.
 */
sealed class ResourceStatus {
    object Loading : ResourceStatus()
    object Success : ResourceStatus()
    object Empty : ResourceStatus()
    object Ended : ResourceStatus()
    data class Failure(val code: Int, val message: String) : ResourceStatus()
}
