/*
 * Immutable data class holding a channel's link, numeric id, name and image string.
 */
package app.model

data class Channel(
    val appLink: String,
    val channelId: Int,
    val channelName: String,
    val img: String
)
