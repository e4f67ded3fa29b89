/*
 * A line transform that returns each input line unchanged, as a function object.
 */
package regex

object LineIdentity : (String) -> String {
    override fun invoke(line: String): String = line
}
