package app.model

// feedPubtime and feedTypeContent are accepted but not kept as properties
class FeedItem(
    val id: Int,
    val userNick: String,
    val userAvatar: String,
    val feedContent: String,
    feedPubtime: String,
    val feedTimestamp: Long,
    val feedType:  Int,
    feedTypeContent: String,
    val feedImages: List<String>,
    val feedStatus: Int,
    val liked: Boolean
)
