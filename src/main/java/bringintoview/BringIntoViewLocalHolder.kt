/*
 * Holds bringIntoViewLocal, which BringIntoViewResponderNode.accept resolves to find its parent;
 * the default provider yields null.
 */
package bringintoview

import androidx.compose.ui.platform.a0_2

internal object BringIntoViewLocalHolder {
    private val DefaultParentProvider = { null as BringIntoViewParent? }

    val bringIntoViewLocal = a0_2.C(DefaultParentProvider)
}
