/*
 * Exposes the current match of a java.util.regex Matcher as a MatchResult, with inclusive ranges,
 * lazily built group values and iteration to later matches.
 */
package regex

import java.util.regex.Matcher

/** [MatchResult] backed by a [Matcher] over the [input] string. */
class MatchResultImpl(val matcher: Matcher, val input: CharSequence) : MatchResult {
    /**
     * Matcher end is exclusive, so start 3 and end 6 become 3..5.
     */
    override val range: IntRange get() = matcher.start()..(matcher.end() - 1)

    override fun next(): MatchResult? {
        // After an empty match, for example at 4, searching resumes at 5 so the same match is not
        // found again.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null
        val nextMatch = matcher.pattern().matcher(input)
        return if (nextMatch.find(nextIndex))
            MatchResultImpl(nextMatch, input)
        else
            null
    }

    // Created on first access
    private var groupValuesList: List<String>? = null

    override val groupValues: List<String>
        get() {
            if (groupValuesList == null) {
                groupValuesList = object : AbstractList<String>() {
                    override val size: Int get() = matcher.groupCount() + 1

                    override fun contains(element: String): Boolean = super.contains(element)
                    // Groups that did not take part in the match read as empty strings.
                    override fun get(index: Int): String = matcher.group(index) ?: ""
                    override fun indexOf(element: String): Int = super.indexOf(element)
                    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
                }
            }
            return groupValuesList!!
        }
}
