package regex

/**
 * One regex match. next() chains to later matches, so all matches can be walked without a separate
 * iterator.
 */
interface MatchResult {
    /**
     * The range of indices in the original string where match was captured.
     */
    val range: IntRange

    /**
     * Values of the groups captured by this match,
     * including [groupValues]`[0]`, the whole match result.
     */
    val groupValues: List<String>

    /**
     * Returns a [MatchResult] with the next match of the same regular expression
     * starting at the position at which the last match ended.
     *
     * If the last match was empty then the next match starts one character after the end of the last match.
     * If there are no more matches returns `null`.
     */
    fun next(): MatchResult?
}
