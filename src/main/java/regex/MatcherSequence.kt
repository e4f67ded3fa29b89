/*
 * Splits the input into the ranges between separators, where nextFunction returns each separator's
 * index and length, or null when none remain. The iterator computes one piece ahead on demand.
 * hasNext and next both call calculateNext only when nextState is -1, and next resets it to -1
 * after yielding a piece.
 */
package regex

class MatcherSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val nextFunction: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var counter: Int = 0
        
        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            
            // With limit 2, the first piece is cut at a separator and the second runs to the end
            // of the input, ignoring any further separators.
            if (limit > 0) {
                counter++
                if (counter >= limit) {
                    nextState = 1
                    nextItem = currentStartIndex..input.lastIndex
                    // Setting -1 makes the following call report done after this last piece.
                    nextSearchIndex = -1
                    return
                }
            }
            
            // For input "a,b" with a comma at (1,1), the first piece is 0..0; then no match from
            // index 2 gives the final piece 2..2.
            val next = if (nextSearchIndex > input.length) null else nextFunction(input, nextSearchIndex)
            if (next == null) {
                nextState = 1
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
                return
            }
            
            val (index, length) = next
            nextState = 1
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            // Next search start is moved if zero-length matched
            nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
        }
        
        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
        
        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            
            if (nextState == 0)
                throw NoSuchElementException()
            
            val result = nextItem as IntRange
            // Release the yielded item
            nextItem = null
            nextState = -1
            return result
        }
    }
}
