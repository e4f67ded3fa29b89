/*
 * Pairs a tag name with an app link, and both are non-null.
 */
package app.model

data class TopTag(
    val appLink: String,
    val tagName: String
)
