/*
 * Pairs a list of ActOperation entries with a total count that is stored separately from the
 * list's size.
 */
package app.model

data class ActOperationList(
    val list:List<ActOperation>,
    val total:Int
)
