/*
 * Defines the actions the library screen sends to its view model: refresh, resume, load more from
 * an index, and remove a book by id.
 */
package com.lorsania.app.fragments.library

sealed interface LibraryIntent {
    object RefreshIntent : LibraryIntent
    object ResumeIntent : LibraryIntent
    class LoadMoreIntent(val index: Int) : LibraryIntent
    class RemoveBookIntent(val id: String) : LibraryIntent
}
