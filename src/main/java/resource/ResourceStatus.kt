/*
 * Every state except Failure is one shared object, and each Failure is a new instance holding a
 * code and a message.
 */
package resource

/** The state of a [Resource]: loading, loaded, empty, ended (no more pages) or failed. */
sealed class ResourceStatus {
    object Loading : ResourceStatus()
    object Success : ResourceStatus()
    object Empty : ResourceStatus()
    object Ended : ResourceStatus()
    class Failure(@JvmField val code: Int, @JvmField val message: String) : ResourceStatus()
}
