/*
 * Immutable record holding one string field named vert.
 */
package app.model

data class Image(
    val vert: String,
)
