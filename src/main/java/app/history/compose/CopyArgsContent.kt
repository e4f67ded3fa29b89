/*
 * Composable content that renders a title and subtitle through the formatted-text helper, passing
 * the stored array in as its format values.
 */
package app.history.compose

import app.runtime.Composer
import app.text.TextHelpers

class CopyArgsContent(
    private val title: String,
    private val subtitle: String,
    private val args: Array<Any?>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
            // The array is spread, so an empty array passes no extra values.
            TextHelpers.formattedText(
                title,
                subtitle,
                composer,
                *args
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
