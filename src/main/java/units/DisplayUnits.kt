/*
 * Multiplies dp by the system display density without rounding, so 1.5 dp at density 2.75 gives
 * 4.125 px.
 */
package units

import android.content.res.Resources

/** Density-independent pixels to pixels, unrounded, for offsets finer than a whole dp. */
object DisplayUnits {
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
