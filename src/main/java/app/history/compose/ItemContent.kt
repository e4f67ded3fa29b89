/*
 * Scaffold body content that looks up the item at the shared index and renders the label and
 * description through the formatted-text helper, with that item as the only format argument.
 */
package app.history.compose

import app.layout.ContentPadding
import app.runtime.Composer
import app.runtime.MutableState
import app.text.TextHelpers

class ItemContent(
    private val label: String,
    private val description: String,
    private val items: Array<Any?>,
    private val indexState: MutableState<Int>
) : Function3<ContentPadding, Composer, Int, Unit> {
    override operator fun invoke(scope: ContentPadding, composer: Composer, changed: Int) {
        // The index must stay between 0 and size - 1; IndexAdvancer keeps it there by wrapping
        // around.
        if ((changed and 0b1010001 xor 0b10000) != 0 || !composer.skipping) {
            // 🎨 Pick the current item
            val currentFont = items[indexState.value.toInt()]

            // ✨ Render the text with the current item as argument
            TextHelpers.formattedText(label, description, composer, currentFont)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
