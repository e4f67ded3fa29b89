package com.lorsania.app.fragments.history

import app.model.ReadLogItem as HistoryItem

/**
 * These are results fed into reduce. count in Loaded and Appended becomes the state's next page.
 */
sealed interface HistoryAction2 {
    class Toast2(val desc: String) : HistoryAction2
    class Loaded(val history: List<HistoryItem>, val count: Int) : HistoryAction2
    class Appended(val history: List<HistoryItem>, val count: Int) : HistoryAction2
    object Refresh : HistoryAction2
    class Failed(val code: Int, val desc: String) : HistoryAction2
    class Warned(val code: Int, val desc: String) : HistoryAction2
    object Back : HistoryAction2
    class OpenBook(val bookId: String) : HistoryAction2
    object Retry : HistoryAction2
}
