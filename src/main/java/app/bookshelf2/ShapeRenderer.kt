/*
 * Base for drawing UserEntity layers on top of a current entity and start and end Flowables.
 * createPath returns null unless a subclass overrides it.
 */
package app.bookshelf2

import android.graphics.Path
import app.db.entity.UserEntity
import io.reactivex.Flowable as DataFlow

abstract class ShapeRenderer {
    /**
     * clear runs before applyLayer, so each draw starts from an empty state instead of stacking
     * onto earlier layers.
     */
    open fun drawWith(shapeData: UserEntity?) {
        clear()
        applyLayer(shapeData)
    }

    abstract fun clear()

    abstract val current: UserEntity?

    open fun createPath(v: Float, v1: Float, v2: Float, v3: Float): Path? = null

    abstract val start: DataFlow<*>?

    abstract val end: DataFlow<*>?

    abstract fun applyLayer(shapeData: UserEntity?)

    abstract fun removeLayer(shapeData: UserEntity?)
}
