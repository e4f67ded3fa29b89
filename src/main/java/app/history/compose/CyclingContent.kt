/*
 * Composable content for a button that moves a shared index state to the next position in the item
 * array on each tap; the button's label comes from the shared "Next" block in ButtonContent.
 */
package app.history.compose

import app.material.Buttons
import app.runtime.Composer
import app.runtime.MutableState

class CyclingContent(
    private val indexState: MutableState<Int>,
    private val items: Array<Any?>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Each redraw builds a fresh IndexAdvancer over the same state and array, so taps always
        // change the state this screen holds.
        if ((changed and 0b1011 xor 0b0010) != 0 || !composer.skipping) {


            // 🔁 Advance to the next item when tapped
            Buttons.button(
                ButtonContent.theme as Function2<Composer, Int, Unit>,
                IndexAdvancer(indexState, items),
                null,
                null,
                null,
                null,
                0L,
                0L,
                null,
                composer,
                0b0110,
                0b0001_1111_1100
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
