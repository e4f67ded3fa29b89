/*
 * Uses the system Resources' density, and dp rounds to the nearest pixel: 3 dp at density 2.625
 * gives 8, while dpFloat keeps 7.875.
 */
package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels on this screen. */
object Dimens {
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    @JvmStatic
    fun dpFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
