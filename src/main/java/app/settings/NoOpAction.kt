/*
 * Zero-argument callback that does nothing, for places that require an action.
 */
package app.settings

object NoOpAction : Function0<Unit> {
    override fun invoke() { /* empty action */
    }
}
