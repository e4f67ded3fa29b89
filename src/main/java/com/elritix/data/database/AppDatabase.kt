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
import persistence.BaseDatabase

/**
 * Exposes one abstract accessor per store, and a subclass supplies each instance. A new store type
 * needs its own accessor here to be reachable through the database.
 */
abstract class AppDatabase : BaseDatabase() {
    abstract fun batchSync(): BatchSync

    abstract fun selectionListener(): SelectionListener

    abstract fun itemUpdater(): ItemUpdater

    abstract fun shapeRenderer(): ShapeRenderer

    abstract fun listStore(): ListStore

    abstract fun appStorage(): AppStorage

    abstract fun canvasOps(): CanvasOps

    abstract fun drawingStore(): DrawingStore

    abstract fun indexListener(): IndexListener

    abstract fun spanLoader(): SpanLoader

    abstract fun itemObserver(): ItemObserver

    abstract fun recordCache(): RecordCache

    abstract fun keyValueStore(): KeyValueStore

}
