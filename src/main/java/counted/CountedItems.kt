/*
 * A source that can stream its items lazily as a Sequence and also report a count; nothing here
 * ties getCount to the sequence's length.
 */
package counted

import kotlin.sequences.Sequence as ItemSequence

interface CountedItems<T>{
    fun items():ItemSequence<T>
    fun getCount():Int;
}
