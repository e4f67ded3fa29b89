package app.model

/**
 * first is required, second may be null; equality is by identity.
 */
class ConfigPair(
    val first: AdminReply,
    val second: FeedItem?
)
