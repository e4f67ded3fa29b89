package app.bookshelf2

/**
 * Callback that is notified with the int of a selected element.
 */
interface SelectionListener {
    fun onSelect(v: Int)
}
