package com.lorsania.app.fragments.library

import app.model.LibraryBook
import app.model.ReadLogItem

/**
 * Being sealed, a when over actions can cover every case without else.
 */
sealed interface LibraryAction {

    class HistoryLoaded(val history: List<ReadLogItem>, val library: List<LibraryBook>) : LibraryAction

    class LibraryLoaded(val library: List<LibraryBook>) : LibraryAction

    /**
     * desc is only a constructor parameter and is not stored.
     */
    class ShowMessage(desc: String):LibraryAction

    class ShowFailure(val code: Int, val desc: String) : LibraryAction

    /**
     * This is a class, so each Dismiss is a separate instance.
     */
    class Dismiss : LibraryAction

    object Refresh : LibraryAction
    object ScrollToTop : LibraryAction
    class OpenBook(val bookId: String) : LibraryAction
    object Retry : LibraryAction

    class ShowError(val code: Int, val desc: String) : LibraryAction
}
