/*
 * Actions for the history screen; each case carries at most one value, which is a page number, an
 * id or a message text.
 */
package com.lorsania.app.fragments.history

sealed interface HistoryAction {
    object RefreshPage : HistoryAction
    object LoadFirstPage : HistoryAction
    class PageChanged(val page: Int) : HistoryAction
    class RemoveItem(val itemId: String) : HistoryAction
    class OpenBook(val bookId: String) : HistoryAction
    class Toast(val desc: String) : HistoryAction
}
