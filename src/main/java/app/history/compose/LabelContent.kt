/*
 * Composable content that renders a label and description through the formatted-text helper with
 * no format arguments, and skips under the same change-flag test as the other content classes.
 */
package app.history.compose

import app.runtime.Composer
import app.text.TextHelpers

class LabelContent(private val label: String, private val description: String) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
            TextHelpers.formattedText(label, description, composer);
        } else {
            composer.skipToGroupEnd()
        }
    }
}
