/*
 * Small RoomDatabase and Cursor helpers that this package's DAO classes use for raw SQL writes,
 * queries and reading columns by name.
 */
package app.bookshelf2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/** Runs one parameterized write in its own transaction, so observers of the table are told. */
internal fun RoomDatabase.write(sql: String, vararg args: Any?) =
    runInTransaction(Runnable { openHelper.writableDatabase.execSQL(sql, args) })

/** Runs one parameterized query and maps every row. */
internal fun <T> RoomDatabase.read(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    query(SimpleSQLiteQuery(sql, args)).use { c -> List(c.count) { c.moveToNext(); row(c) } }

/**
 * A missing column name throws IllegalArgumentException from getColumnIndexOrThrow; str turns a
 * null text value into an empty string.
 */
internal fun Cursor.int(name: String) = getInt(getColumnIndexOrThrow(name))
internal fun Cursor.long(name: String) = getLong(getColumnIndexOrThrow(name))
internal fun Cursor.str(name: String): String = getString(getColumnIndexOrThrow(name)) ?: ""
