/*
 * Wraps a repository whose mutable book list, empty until assigned, is what a subscriber receives.
 */
package books

import app.model.Book

/**
 * A book list that ObserverDispatcher, as an ObservableOnSubscribe, emits once: the list its
 * [repository] holds at subscription.
 */
class BookSource(@JvmField val repository: Repository) {
    class Repository {
        @JvmField
        var books: List<Book> = emptyList()
    }
}
