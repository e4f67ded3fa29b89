/*
 * Provides a composition local whose default is a SelectionColors pair. The pair uses one handle
 * color, and the same color at 40% alpha for the background.
 */
package app.selection

import androidx.compose.ui.platform.a0_2
import composition.Locals
import composition.ProvidedLocal

object SelectionColorsDefaults {
    val LocalSelectionColors = Locals.create { defaults } as ProvidedLocal<SelectionColors>

    val defaults: SelectionColors

    init {
        val handleColor = a0_2.b(4282550004L)
        defaults = SelectionColors(
            handleColor = handleColor,
            backgroundColor = handleColor.withAlpha(0.4f),
        )
    }
}
