/*
 * Single shared string callback whose invoke ignores its argument.
 */
package app.garlefen

object GarleFenLongClickHandler : ((String) -> Unit) {
    override fun invoke(value: String) {
    }
}
