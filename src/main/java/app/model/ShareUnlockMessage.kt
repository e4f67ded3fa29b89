/*
 * Holds a code, a description and an optional data object.
 */
package app.model

data class ShareUnlockMessage(
    val code: Int,
    val desc: String,
    val data: ShareUnlockMessageData?
)
