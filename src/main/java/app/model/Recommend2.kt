/*
 * Same fields as Recommend, but name and the book list are non-null.
 */
package app.model

data class Recommend2(
    val name: String,
    val data: List<RecommendBook>,
    val type: Int,
    val limitTime: Int,
    val id: Int
)
