/*
 * Holds a link url and two image strings, none nullable.
 */
package app.model

data class LinkBanner(
    val url: String,
    val image: String,
    val floatImage: String
)
