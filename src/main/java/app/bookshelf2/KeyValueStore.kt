package app.bookshelf2

import app.db.entity.PaymentOrder

/**
 * Stores PaymentOrder entries addressed by a group and key pair. load takes an extra long, while
 * save and remove work on the same pair.
 */
interface KeyValueStore {
    fun get(group: String?, key: String?): PaymentOrder?

    fun getAll(): MutableList<PaymentOrder>?

    fun load(group: String?, key: String?, v: Long): String?

    fun put(order: PaymentOrder?)

    fun remove(group: String?, key: String?)

    fun save(group: String?, key: String?, value: String?)
}
