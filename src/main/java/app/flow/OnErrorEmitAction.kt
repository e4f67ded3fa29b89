/*
 * Error callback that ignores the error and hands a fixed value to owner's non-suspending tryEmit.
 */
package app.flow

class OnErrorEmitAction(
    private val owner: Emitter,
    private val value: Any?,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = owner.tryEmit(value)
}
