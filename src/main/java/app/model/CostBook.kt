/*
 * Read-only record of coin and premium amounts plus book details, where bookCover is the only
 * nullable field.
 */
package app.model

data class CostBook(
    val coin: Int,
    val premium: Int,
    val costNum: Int,
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: Image?,
    val entireSubscription : Boolean,
    val costTime: Long,
    val section: Int,
)
