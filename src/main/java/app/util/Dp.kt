package app.util

import dimens.Dimens

/** Density-independent pixels to pixels on this screen, as used by the item decorations. */
val Int.dp: Int get() = Dimens.dp(this)

val Int.dpToPx: Int get() = Dimens.dp(this)

val Int.toPx: Int get() = Dimens.dp(this)

fun Float.toPx(): Float = Dimens.dpFloat(this)
