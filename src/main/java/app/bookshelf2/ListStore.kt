package app.bookshelf2

/**
 * Abstract list store addressed by int, with delete, query and bulk insert over untyped lists.
 */
abstract class ListStore {
    abstract fun delete(v: Int)

    abstract fun queryList(v: Int): List<*>

    abstract fun insertAll(list: List<*>)
}
