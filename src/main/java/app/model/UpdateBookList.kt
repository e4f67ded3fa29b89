/*
 * Titled list of books, where both the title and the list may be null.
 */
package app.model

data class UpdateBookList(
    val title:String?,
    val list:List<Book>?
)
