/*
 * A line transform that prepends the prefix field to each line.
 */
package regex

class LinePrefixer : (String) -> String {
    val prefix: String = ""

    override fun invoke(line: String): String = StringBuilder().append(prefix).append(line).toString()
}
