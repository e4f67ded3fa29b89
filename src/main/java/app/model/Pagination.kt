/*
 * Generic page of items with a total count and a nullable next-page number and token.
 */
package app.model

data class Pagination<T>(
    val data: List<T>,
    val total: Int,
    val next: Int?,
    val nextToken: String?
)
