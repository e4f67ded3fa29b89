/*
 * Defines the closed set of actions the library view model folds into its view state. Its streams
 * emit the load results, the refresh marker and two kinds of error, and any action its reducer
 * does not match leaves the state unchanged.
 */
package com.lorsania.app.fragments.library

import app.model.LibraryBook
import app.model.ReadLogItem
import models.LibraryItem

sealed interface LibraryAction {

    class HistoryLoaded(val history: List<ReadLogItem>, val library: List<LibraryBook>) : LibraryAction

    class LibraryLoaded(val library: List<LibraryBook>) : LibraryAction

    class ShowMessage(desc: String):LibraryAction
    {
        // The older shelf reducer (app.callbacks2.MultiCallback.reduce) reads a code and a text.
        @JvmField var status = 0
        @JvmField var message = ""

        // Only this constructor fills status and message; an instance built through the
        // one-argument form keeps 0 and an empty string.
        constructor(status: Int, message: String) : this(message) {
            this.status = status
            this.message = message
        }
    }

    /**
     * Reduced into a whole-screen Failure status, which also clears refreshing.
     */
    class ShowFailure(val code: Int, val desc: String) : LibraryAction

    class Dismiss : LibraryAction

    object Refresh : LibraryAction
    object ScrollToTop : LibraryAction
    class OpenBook(val bookId: String) : LibraryAction
    object Retry : LibraryAction

    /**
     * Marks a failed further page by setting loadMoreState to 2 and leaves the loaded shelf in
     * place.
     */
    class ShowError(val code: Int, val desc: String) : LibraryAction

    // The older shelf reducer's actions (app.callbacks2.MultiCallback.reduce over LibraryState).
    object Reset : LibraryAction
    object Reload : LibraryAction
    object FirstPage : LibraryAction
    class LoadMore : LibraryAction
    class Unknown : LibraryAction
    class ItemsLoaded(@JvmField val items: List<LibraryItem>, @JvmField val hasMore: Boolean) : LibraryAction
    class ItemsAppended(@JvmField val items: List<LibraryItem>) : LibraryAction
    class LoadFailed(@JvmField val status: Int, @JvmField val message: String) : LibraryAction
    class RemoveBook(@JvmField val bookId: String) : LibraryAction
}
