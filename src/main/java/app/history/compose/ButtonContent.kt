/*
 * Supplies a shared composable block whose body renders the fixed text "Next", so other screens
 * can reuse it as button content.
 */
package app.history.compose

import app.composable.ComposableBlock
import app.lambdas.ComposableLambdas
import app.material.Texts
import app.runtime.Composer

object ButtonContent {
    @JvmField
    var theme: ComposableBlock = ComposableLambdas.instance(38142554, false, NextButtonContent) as ComposableBlock

    object NextButtonContent : Function2<Composer, Int, Unit> {
        override operator fun invoke(composer: Composer, changed: Int) {
            // Redraws unless the change flags masked with 0b1011 equal exactly 0b0010 and the
            // composer can skip; in that case the whole group is skipped.
            if ((changed and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
                Texts.text(
                    "Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 6, 0, 65534
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
