/*
 * Combines NamedCallable with Kotlin's Function marker type for the same result type.
 */
package app.property

interface NamedFunction<R> : NamedCallable<R>, Function<R>
