package app.bookshelf2

import app.db.entity.ShelfEntity as DrawRange

/**
 * Contract for creating ranges of ShelfEntity type from two ints, applying or setting them,
 * changing mode and resetting.
 */
interface CanvasOps {
    fun applyRange(range: DrawRange?)

    fun createRange(v: Int, v1: Int): DrawRange?

    fun reset()

    fun setMode(v: Int)

    fun setRange(v: Int, v1: Int)
}
