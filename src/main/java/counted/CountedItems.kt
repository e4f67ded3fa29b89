package counted

import sequences.ItemSequence

/**
 * Exposes the items as a sequence along with their count.
 */
interface CountedItems<T>{
    fun items():ItemSequence<T>
    fun getCount():Int;
}
