package resource

/** The state of a [Resource]: loading, loaded, empty, ended (no more pages) or failed. */
sealed class ResourceStatus {
    object Loading : ResourceStatus()
    object Success : ResourceStatus()
    object Empty : ResourceStatus()
    object Ended : ResourceStatus()
    class Failure(val code: Int, val message: String) : ResourceStatus()
}
