/*
 * Read-only topic with id, text, link and image, all non-null Strings.
 */
package app.model

data class Topic(
    val id: String,
    val name: String,
    val desc: String,
    val link: String,
    val image: String,
    val popPosition: String
)
