/*
 * Builds a scaffold screen in which two pieces of content share one remembered index state.
 * CyclingContent advances the index on each tap, and ItemContent renders the title and subtitle
 * with the item at that index. The state is stored once in this composition slot and read back on
 * later recompositions, so both lambdas see the same object and a tap re-renders the text with the
 * next item.
 */
package app.history.compose

import androidx.fragment.app.p0_2
import app.lambdas.ComposableLambdas
import app.layout.ContentPadding
import app.material.Scaffolds
import app.runtime.Composer
import app.runtime.MutableState

class ScreenContent(
    private val items: Array<Any?>,
    private val title: String,
    private val subtitle: String
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
            // 🧠 Holds the current item index, remembered across recompositions
            composer.startReplaceableGroup(-492369756)
            var remembered = composer.rememberedValue()
            // Empty marks a slot that was never written; only then is a new value built and
            // stored, so the index survives recomposition.
            if (remembered === Composer.Companion.Empty) {
                remembered = p0_2.C(0)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            val indexState = remembered as MutableState<Int>

            // 🎨 Screen with the cycling button and the item content
            Scaffolds.scaffold(
                null,
                null,
                null,
                null,
                null,
                ComposableLambdas.remember(composer, 2137630662, CyclingContent(indexState, items))
                        as Function2<Composer, Int, Unit>,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ComposableLambdas.remember(composer, -1578412612, ItemContent(title, subtitle, items, indexState))
                        as Function3<ContentPadding, Composer, Int, Unit>,
                composer,
                0b0110 shl 15,
                0b0110 shl 21,
                131039
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
