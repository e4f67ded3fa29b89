/*
 * Callback that does nothing when invoked, for callers that require an action.
 */
package app.mine

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
