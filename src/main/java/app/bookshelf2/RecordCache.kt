package app.bookshelf2

import app.db.entity.HistoryEntity

/**
 * Gives access to HistoryEntity lists by int key, with separate clearFor and deleteFor operations.
 */
interface RecordCache {
    fun clearFor(v: Int)

    fun getRecords(v: Int): List<HistoryEntity?>?

    fun deleteFor(v: Int)
}
