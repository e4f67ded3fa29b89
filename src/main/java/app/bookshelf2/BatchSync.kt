package app.bookshelf2

import app.db.entity.PopupAct

/**
 * Contract for inserting PopupAct lists in bulk, with a separate flush call.
 */
interface BatchSync {
    fun flush()

    fun insertAll(list: MutableList<PopupAct>?)
}
