package app.bookshelf2

import app.db.entity.SpanEntry

/**
 * Returns the SpanEntry list stored for an int key, which may be null.
 */
interface SpanLoader {
    fun getSpansFor(v: Int): List<SpanEntry?>?
}
