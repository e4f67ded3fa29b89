/*
 * Null counts as empty, and isBlank also accepts text made only of whitespace, such as "  ".
 */
package regex

/** Null-safe text checks. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
