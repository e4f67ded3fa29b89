/*
 * Declares an abstract Room database with thirteen abstract no-argument accessors, each returning
 * one of the imported store or listener types. A concrete subclass must supply every accessor
 * before the database can be used.
 */
package com.elritix.data.database

import app.bookshelf2.AppStorage
import app.bookshelf2.BatchSync
import app.bookshelf2.CanvasOps
import app.bookshelf2.DrawingStore
import app.bookshelf2.IndexListener
import app.bookshelf2.ItemObserver
import app.bookshelf2.ItemUpdater
import app.bookshelf2.KeyValueStore
import app.bookshelf2.ListStore
import app.bookshelf2.RecordCache
import app.bookshelf2.SelectionListener
import app.bookshelf2.ShapeRenderer
import app.bookshelf2.SpanLoader
import androidx.room.RoomDatabase as BaseDatabase

/**
 * BaseDatabase is androidx.room.RoomDatabase under an import alias, so this class inherits Room's
 * database behaviour.
 */
abstract class AppDatabase : BaseDatabase() {
    abstract fun popupActDao(): BatchSync

    abstract fun selectionListener(): SelectionListener

    abstract fun subscriptionDao(): ItemUpdater

    abstract fun userDao(): ShapeRenderer

    abstract fun adConfigDao(): ListStore

    abstract fun bookDao(): AppStorage

    abstract fun readLogDao(): CanvasOps

    abstract fun bookShelfDao(): DrawingStore

    abstract fun indexListener(): IndexListener

    abstract fun spanLoader(): SpanLoader

    abstract fun itemObserver(): ItemObserver

    abstract fun historyDao(): RecordCache

    abstract fun paymentOrderDao(): KeyValueStore

}
