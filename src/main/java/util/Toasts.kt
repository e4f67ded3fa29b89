package util

import android.content.Context
import utils.ListUtils

/** Shows [text] as a short toast. */
fun Context.showToast(text: CharSequence?) = ListUtils.showToast(this, text)
