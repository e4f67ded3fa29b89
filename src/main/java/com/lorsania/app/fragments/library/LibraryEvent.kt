/*
 * Sealed LibraryEffect subtype, so a `when` over it can cover Removed and Message with no else
 * branch.
 */
package com.lorsania.app.fragments.library

/**
 * The library screen's one-off messages (shown as toasts): a book was taken off the shelf, or a
 * request failed with the server's code and description.
 */
sealed interface LibraryEvent : LibraryEffect {
    class Removed : LibraryEvent

    class Message(@JvmField val code: Int, @JvmField val desc: String) : LibraryEvent
}
