/*
 * Dp-to-pixel extensions. The Int forms all delegate to Dimens.dp, so dp, dpToPx and toPx give
 * equal results, while the Float forms keep fractions.
 */
package app.util

import dimens.Dimens

/** Density-independent pixels to pixels on this screen, as used by the item decorations. */
val Int.dp: Int get() = Dimens.dp(this)

/** Fractional dp to pixels, for offsets that split a gap unevenly (callers round with toInt). */
val Float.dp: Float get() = this * android.content.res.Resources.getSystem().displayMetrics.density

val Int.dpToPx: Int get() = Dimens.dp(this)

val Int.toPx: Int get() = Dimens.dp(this)

/**
 * Uses Dimens.dpFloat, whereas Float.dp multiplies by the system display density itself.
 */
fun Float.toPx(): Float = Dimens.dpFloat(this)
