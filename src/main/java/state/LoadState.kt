/*
 * Normal, Loading and Success are shared objects, while each Failure is a new object, so match it
 * by type.
 */
package state

/**
 * What a list screen shows: its content as is (Normal), a load in progress, a finished load, or a
 * failure with the server's code and message.
 */
sealed class LoadState {
    object Normal : LoadState()
    object Loading : LoadState()
    object Success : LoadState()
    class Failure(@JvmField val code: Int, @JvmField val message: String) : LoadState()
}
