/*
 * One-off UI events for the history screen: a coded message, empty or marked.
 */
package com.lorsania.app.fragments.history

sealed interface HistoryEvent {
    class Message(val code: Int, val desc: String) : HistoryEvent
    class Empty : HistoryEvent
    class Marked : HistoryEvent
}
