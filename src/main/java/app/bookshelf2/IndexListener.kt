package app.bookshelf2

/**
 * Callback that receives the new int index when it changes.
 */
interface IndexListener {
    fun onIndexChanged(v: Int)
}
