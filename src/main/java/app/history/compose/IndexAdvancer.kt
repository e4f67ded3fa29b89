/*
 * Click handler that steps a shared index forward and wraps around: with 3 items, 2 becomes 0.
 */
package app.history.compose

import app.runtime.MutableState

class IndexAdvancer(
    private val indexState: MutableState<Int>,
    private val items: Array<Any?>
) : Function0<Unit> {
    override operator fun invoke() {
        indexState.value = (indexState.value + 1) % items.size
    }

}
