package dimens

import dimens.Dimens

/** This many dp in pixels on this screen. */
fun Int.dpToPx(): Int = Dimens.dp(this)
