/*
 * Generic callable with a name, whose call returns Any? rather than R.
 */
package app.property

interface NamedCallable<R> {
    fun call(): Any?

    val name: String
}
