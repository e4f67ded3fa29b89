/*
 * Receives values either by suspending or by a non-suspending attempt.
 */
package app.flow

interface Emitter {
    suspend fun emit(value: Any?)

    fun tryEmit(value: Any?)
}
