/*
 * Results and commands fed to the history reducer. HistoryViewModel's reduce turns Loaded,
 * Appended, Refresh, Failed, Warned and Retry into state changes and returns the state unchanged
 * for every other case.
 */
package com.lorsania.app.fragments.history

import app.model.ReadLogItem as HistoryItem

sealed interface HistoryAction2 {
    class Toast2(val desc: String) : HistoryAction2
    class Loaded(val history: List<HistoryItem>, val count: Int) : HistoryAction2
    {
        // items and offset are plain JVM fields that hold the same list and next-page count as
        // history and count.
        @JvmField val items: List<HistoryItem> = history
        @JvmField val offset: Int = count
    }
    /**
     * Unlike Loaded, Appended adds its list after the current history, and its count becomes next.
     */
    class Appended(val history: List<HistoryItem>, val count: Int) : HistoryAction2
    object Refresh : HistoryAction2
    class Failed(@JvmField val code: Int, @JvmField val desc: String) : HistoryAction2
    class Warned(val code: Int, val desc: String) : HistoryAction2
    object Back : HistoryAction2
    class OpenBook(val bookId: String) : HistoryAction2
    object Retry : HistoryAction2

    // The older paging results that the reducer in app.click.EventHandler handles.
    object Loading : HistoryAction2
    object Refreshing : HistoryAction2
    class ShowMessage(@JvmField val code: Int, @JvmField val desc: String) : HistoryAction2
    object LoadingMore : HistoryAction2
    class MoreLoaded(@JvmField val items: List<HistoryItem>, @JvmField val offset: Int) : HistoryAction2
    object LoadMoreFailed : HistoryAction2
    class Marked(@JvmField val id: String) : HistoryAction2
}
