/*
 * Read-only unlock response, where content is required while hint and balance may be null.
 */
package app.model

data class ChapterUnlock(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: Balance?
)
