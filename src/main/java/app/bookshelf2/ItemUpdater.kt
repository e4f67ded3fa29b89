package app.bookshelf2

import app.db.entity.SubscriptionEntity as EventEntity

/**
 * Contract to insert one SubscriptionEntity, move an item between two ints, or replace the whole
 * list.
 */
interface ItemUpdater {
    fun insert(event: EventEntity?)

    fun moveItem(v: Int, v1: Int)

    fun replaceAll(list: MutableList<EventEntity?>?)
}
