/*
 * Immutable value holder wrapping one string field named vert.
 */
package app.model

data class BookCover(
    val vert: String,
)
