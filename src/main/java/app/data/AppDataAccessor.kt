package app.data

import storage.DatabaseHolder

/**
 * Local-data side of the session: callers reach the database through [holder] (also named
 * [primary] and [instance] at their call sites).
 */
class AppDataAccessor(val holder: DatabaseHolder) {
    val primary: DatabaseHolder get() = holder

    val instance: DatabaseHolder get() = holder
}
