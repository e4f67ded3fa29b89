/*
 * Immutable record of one book with a nullable cover, premium amount and status.
 */
package app.model

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int
)
