/*
 * Converts whole dp to pixels by delegating to Dimens.dp.
 */
package app.util

import dimens.Dimens

/** Pixel conversions for the catalog grid's spacing. */
object DisplayUtils {
    fun dp2px(dp: Int): Int = Dimens.dp(dp)
}
