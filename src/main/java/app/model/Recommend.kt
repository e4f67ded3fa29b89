/*
 * Same fields as Recommend2, but name and the book list may be null.
 */
package app.model

data class Recommend(
    val name: String?,
    val data: List<RecommendBook>?,
    val type: Int,
    val limitTime: Int,
    val id: Int
)
