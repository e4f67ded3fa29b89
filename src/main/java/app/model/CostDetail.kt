/*
 * Immutable record of one chapter charge, with coin, premium and discount amounts and a batch
 * flag.
 */
package app.model

data class CostDetail(
    val id: Int,
    val bookId: Int,
    val chapterId: Int,
    val coin: Int,
    val premium: Int,
    val costTime: Int,
    val discountCoin: Int,
    val chapterTitle: String,
    val batch: Boolean,
)
